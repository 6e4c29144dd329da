/*
 * Edits one profile field. initData reads the title's string id and the current value from the
 * intent. If the title is the sex string, it shows the male/female chooser; otherwise it shows the
 * text editor. onClick only handles back.
 */
package com.zaltevan.eduapp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltevan.base.BaseActivity;

/**
 * Edits one profile value: the title (extra "title", a string id) and the value (extra "content")
 * in a text field, or the male/female choice for the sex row. No server address saves it.
 */
public class AmendUserMessageActivity extends BaseActivity {
    LinearLayout sexLinearLayout;
    RelativeLayout messageLayout;
    TextView title_text;
    ImageView manImage;
    ImageView womanImage;
    EditText changeEditText;
    LinearLayout backLayout;
    LinearLayout manLayout;
    LinearLayout womanLayout;
    TextView save_message;

    @Override
    protected int initContentView() {
        return R.layout.activity_amend_user_message;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void initData() {
        // With no "title" extra, the nickname title is used, so the text editor shows.
        int title = getIntent().getIntExtra("title", R.string.me_nickname);
        title_text.setText(title);
        // A missing "content" extra gives null, which leaves the field empty.
        changeEditText.setText(getIntent().getStringExtra("content"));
        // The title id picks the mode: R.string.me_sex shows the sex rows and hides the text row;
        // any other id does the reverse.
        boolean sex = title == R.string.me_sex;
        sexLinearLayout.setVisibility(sex ? View.VISIBLE : View.GONE);
        messageLayout.setVisibility(sex ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void addListener() {
    }

    /**
     * Only back_layout is handled; other ids fall through with no effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
    }
}
