/*
 * Shows a replay page. It sets a fixed title, reads the replay URL from the intent extras, and
 * loads that URL in an AgentWeb view that fills the container. The back row closes the screen.
 */
package com.zaltevan.live2.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.library.AgentWeb;
import com.zaltevan.base.BaseActivity;
import com.zaltevan.eduapp.R;

public class JLLiveLookBackActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.contener)
    LinearLayout contener;
    /**
     * Created in initData and kept in a field, so the web view stays reachable for the life of the
     * activity.
     */
    AgentWeb agentWeb;
    @BindView(R.id.back_layout)
    LinearLayout backLayout;

    @Override
    protected int initContentView() {
        return R.layout.activity_jllive_look_back;
    }

    @Override
    protected void initComponent() {
        titleText.setText("直播回看");
    }

    @Override
    protected void initData() {
        // Requires the intent to carry extras, since getExtras is used without a null check; the
        // key must match the sender's spelling "wacthBackUrl" exactly.
        String wacthBackUrl = getIntent().getExtras().getString("wacthBackUrl");

        // Attaches the web view to the container at full width and height with a default progress
        // indicator, then starts loading the URL.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(contener, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .createAgentWeb()
                .ready()
                .go(wacthBackUrl);
    }

    @Override
    protected void addListener() {

    }


    /**
     * The back row only finishes the activity and does not navigate back inside the web page.
     */
    @OnClick(R.id.back_layout)
    public void onViewClicked() {
        finish();
    }
}
