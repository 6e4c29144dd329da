/*
 * Maps OwnDownloadInfo to and from OWN_DOWNLOAD_INFO for greenDAO. createTable, the Properties
 * ordinals, the bind indices and the cursor offsets all follow one column order, with _id first
 * and DOWNLOAD_ID twelfth, so a column moved in one place must move in all of them. Writes go
 * through bindValues, reads go through readEntity, and inserts hand the new row id back through
 * updateKeyAfterInsert.
 */
package com.zaltevan.course96k.download.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zaltevan.course.download.entity.OwnDownloadInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OWN_DOWNLOAD_INFO", in greenDAO's generated form: values reach SQLite only
 * through bound statements.
 */
public class OwnDownloadInfoDao extends AbstractDao<OwnDownloadInfo, Long> {

    public static final String TABLENAME = "OWN_DOWNLOAD_INFO";

    /**
     * Properties of entity OwnDownloadInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first number is the column's ordinal: the cursor offset is offset plus it, and the
         * bind index is it plus one. Example: DownloadId is 11, so it is read at offset + 11 and
         * bound at 12.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CourseName = new Property(1, String.class, "courseName", false, "COURSE_NAME");
        /**
         * int fields become NOT NULL INTEGER columns, while the String fields stay nullable TEXT.
         */
        public final static Property CourseId = new Property(2, int.class, "courseId", false, "COURSE_ID");
        public final static Property ChapterName = new Property(3, String.class, "chapterName", false, "CHAPTER_NAME");
        public final static Property ChapterId = new Property(4, int.class, "chapterId", false, "CHAPTER_ID");
        public final static Property KpointName = new Property(5, String.class, "kpointName", false, "KPOINT_NAME");
        public final static Property ImageUrl = new Property(6, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
        public final static Property Type = new Property(9, String.class, "type", false, "TYPE");
        public final static Property Sort = new Property(10, int.class, "sort", false, "SORT");
        public final static Property DownloadId = new Property(11, String.class, "downloadId", false, "DOWNLOAD_ID");
    }

    public OwnDownloadInfoDao(DaoConfig config) {
        super(config);
    }

    public OwnDownloadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"OWN_DOWNLOAD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COURSE_NAME\" TEXT," + // 1: courseName
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 2: courseId
                "\"CHAPTER_NAME\" TEXT," + // 3: chapterName
                "\"CHAPTER_ID\" INTEGER NOT NULL ," + // 4: chapterId
                "\"KPOINT_NAME\" TEXT," + // 5: kpointName
                "\"IMAGE_URL\" TEXT," + // 6: imageUrl
                "\"URL\" TEXT," + // 7: url
                "\"STATUS\" INTEGER NOT NULL ," + // 8: status
                "\"TYPE\" TEXT," + // 9: type
                "\"SORT\" INTEGER NOT NULL ," + // 10: sort
                "\"DOWNLOAD_ID\" TEXT);"); // 11: downloadId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the drop fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OWN_DOWNLOAD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OwnDownloadInfo entity) {
        // Statements are reused between entities, so old bindings are cleared first; otherwise a
        // null field would keep the previous entity's value, since nulls are left unbound.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so on insert SQLite gets NULL for the AUTOINCREMENT key and
        // picks the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getCourseName());
        // Primitive fields are bound every time, so their columns are never NULL.
        stmt.bindLong(3, entity.getCourseId());
        bindString(stmt, 4, entity.getChapterName());
        stmt.bindLong(5, entity.getChapterId());
        bindString(stmt, 6, entity.getKpointName());
        bindString(stmt, 7, entity.getImageUrl());
        bindString(stmt, 8, entity.getUrl());
        stmt.bindLong(9, entity.getStatus());
        bindString(stmt, 10, entity.getType());
        stmt.bindLong(11, entity.getSort());
        bindString(stmt, 12, entity.getDownloadId());
    }

    /** Binds a nullable value; a null leaves the parameter unbound, which SQLite reads as NULL. */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OwnDownloadInfo entity) {
        // Wraps the raw statement so that both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and _id is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OwnDownloadInfo readEntity(Cursor cursor, int offset) {
        OwnDownloadInfo entity = new OwnDownloadInfo();
        // Fills a fresh object through the three-argument readEntity, so both read paths share one
        // mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OwnDownloadInfo entity, int offset) {
        // The key and each TEXT column are checked with isNull, so a stored NULL comes back as
        // null; the NOT NULL int columns are read straight with getInt.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourseName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCourseId(cursor.getInt(offset + 2));
        entity.setChapterName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChapterId(cursor.getInt(offset + 4));
        entity.setKpointName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImageUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.getInt(offset + 8));
        entity.setType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSort(cursor.getInt(offset + 10));
        entity.setDownloadId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(OwnDownloadInfo entity, long rowId) {
        // Writes the new row id into the entity, so hasKey becomes true and later updates or
        // deletes find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OwnDownloadInfo entity) {
        // A null entity gives a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(OwnDownloadInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls rewrite stored rows.
        return true;
    }

}
