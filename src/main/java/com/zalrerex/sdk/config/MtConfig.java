/*
 * Static room settings that the SDK reads when it reports errors; each holds whatever was last
 * assigned and starts as null or 0.
 */
package com.zalrerex.sdk.config;

import java.util.List;

/**
 * Identifiers of the current room, sent with the SDK's error reports.
 */
public class MtConfig {
    public static String cid, pid, rid, xid;
    /**
     * 1 makes ImageLoader report its failures as type "4", anything else as "5".
     */
    public static int playType;
    /**
     * Backup host groups in force.
     */
    public static List<List<String>> hostGroup;
}
