/*
 * Loads the signed-in user's profile once when the screen starts and fills the head image,
 * nickname, signature, phone and e-mail from it. The user id comes from the saved "userId"
 * preference and is sent as text. Taps on the editable rows go through amend, which hands the
 * row's title and current text to AmendUserMessageActivity. The back row closes the screen and the
 * unbinding row opens RemoveBindingActivity.
 */
package com.zaltevan.eduapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltevan.base.BaseActivity;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.entity.PublicEntity;
import com.zaltevan.entity.PublicEntityCallback;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.GlideUtil;
import com.zaltevan.utils.IToast;
import com.zaltevan.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * The signed-in user's profile from the server (MY_MESSAGE); each of the nickname, name, sex and
 * signature rows opens AmendUserMessageActivity with the row's title (a string id) and value.
 */
public class PersonalInformationActivity extends BaseActivity {
    TextView userNickname;
    TextView userName;
    TextView userSex;
    TextView userQianMing;
    TextView titleText;
    TextView bindingPhoneText;
    TextView bindingEmailText;
    ImageView userHeadImage;
    LinearLayout nickNameLayout;
    LinearLayout nameLayout;
    LinearLayout sexLayout;
    LinearLayout jianjieLayout;
    LinearLayout backLayout;
    LinearLayout changePassword;
    LinearLayout removeBindingLayout;
    LinearLayout bindingPhoneLayout;
    LinearLayout bindingEmailLayout;

    @Override
    protected int initContentView() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void initComponent() {
    }

    @Override
    protected void initData() {
        // With no saved id, the default -1 is sent as the text "-1", and the server's answer to
        // that decides what shows.
        OkHttpUtils.get()
                .addParams("userId", String.valueOf(SharedPreferencesUtils.getParam(this, "userId", -1)))
                .url(Address.MY_MESSAGE)
                .build()
                .execute(new PublicEntityCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only shows a fixed toast, and the views keep the
                        // layout's text.
                        IToast.show(PersonalInformationActivity.this, "加载失败");
                    }

                    @Override
                    public void onResponse(PublicEntity response, int id) {
                        // A reply that reports failure shows the server's own message and returns
                        // before any view is touched.
                        if (!response.isSuccess()) {
                            IToast.show(PersonalInformationActivity.this, response.getMessage());
                            return;
                        }
                        // The profile sits in the reply entity's userExpandDto, a nested
                        // EntityPublic. Name and sex are not set from it, so their rows keep
                        // whatever text the layout gives them.
                        EntityPublic user = response.getEntity().getUserExpandDto();
                        GlideUtil.loadCircleHeadImage(PersonalInformationActivity.this,
                                Address.IMAGE_NET + user.getAvatar(), userHeadImage);
                        userNickname.setText(user.getShowname());
                        userQianMing.setText(user.getUserInfo());
                        bindingPhoneText.setText(user.getMobile());
                        bindingEmailText.setText(user.getEmail());
                    }
                });
    }

    @Override
    protected void addListener() {
    }

    public void changeUserHead() {
    }

    /**
     * title is a string resource id, not text. The target screen reads both values back under the
     * keys "title" and "content", so renaming a key here breaks that screen. The content is the
     * row's text at tap time, so an edit starts from what is shown.
     */
    private void amend(int title, TextView value) {
        Bundle bundle = new Bundle();
        bundle.putInt("title", title);
        bundle.putString("content", value.getText().toString());
        openActivity(AmendUserMessageActivity.class, bundle);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nickNameLayout:
                amend(R.string.me_nickname, userNickname);
                break;
            case R.id.name_layout:
                amend(R.string.me_name, userName);
                break;
            case R.id.sex_layout:
                amend(R.string.me_sex, userSex);
                break;
            case R.id.jianjie_layout:
                amend(R.string.me_jianjie, userQianMing);
                break;
            case R.id.back_layout:
                finish();
                break;
            case R.id.remove_binding_layout:
                openActivity(RemoveBindingActivity.class);
                break;
        }
    }
}
