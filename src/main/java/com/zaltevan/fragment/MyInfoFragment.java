/*
 * Shows the signed-in user's profile on the "my" page and routes taps to the related screens. The
 * user id is read from shared preferences on each resume, and -1 means nobody is signed in.
 * getUserMessage then either shows placeholder texts or fetches the profile over HTTP and fills in
 * the name, signature, avatar and message-count dot. onClick sends every tap to the login screen
 * while the id is -1; otherwise it opens the screen for the tapped view. The logout button opens a
 * confirm dialog, and confirming resets the page and the stored id to -1.
 */
package com.zaltevan.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.assistne.icondottextview.IconDotTextView;
import com.zaltevan.base.BaseFragment;
import com.zaltevan.base.DemoApplication;
import com.zaltevan.course.download.DownloadActivity;
import com.zaltevan.eduapp.LoginActivity;
import com.zaltevan.eduapp.MainActivity;
import com.zaltevan.eduapp.MyCollectionActivity;
import com.zaltevan.eduapp.MyCourseActivity;
import com.zaltevan.eduapp.MyOrderActivity;
import com.zaltevan.eduapp.MyWalletActivity;
import com.zaltevan.eduapp.OpinionFeedbackActivity;
import com.zaltevan.eduapp.PersonalAcountActivity;
import com.zaltevan.eduapp.PersonalInformationActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.eduapp.RecordActivity;
import com.zaltevan.eduapp.StudyStatisticsActivity;
import com.zaltevan.eduapp.SystemAcmActivity;
import com.zaltevan.eduapp.SystemSettingActivity;
import com.zaltevan.entity.EntityPublic;
import com.zaltevan.entity.PublicEntity;
import com.zaltevan.entity.PublicEntityCallback;
import com.zaltevan.live.MyLiveActivity2;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.GlideUtil;
import com.zaltevan.utils.IToast;
import com.zaltevan.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 我的页面
 */
public class MyInfoFragment extends BaseFragment {
    /**
     * Its text reads as a login button when signed out and as a logout button when signed in; its
     * tap goes through onClick.
     */
    @BindView(R.id.btn_myinfo_loginout)
    Button btnLogout;
    @BindView(R.id.iv_myinfo_head)
    ImageView ivHead;
    @BindView(R.id.tv_myinfo_nikename)
    TextView tvNikeName;
    @BindView(R.id.tv_myinfo_signature)
    TextView tvSignature;
    /**
     * Shows a dot with the unread message count. It is hidden on each resume and shown again only
     * if the fetch reports a count above zero.
     */
    @BindView(R.id.iv_myinfo_message)
    IconDotTextView iconDotTextView;
    /**
     * A new dialog is created on each showQuitDialog call. The button handlers cancel whichever
     * one was shown last.
     */
    Dialog dialog;

    // 当前用户id
    private int userId;

    @Override
    protected int initContentView() {
        return R.layout.activity_myinfo;
    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismisses any loading indicator left over, including the one shown before opening the
        // download screen.
        cancelLoading();
        // Read again on every resume so a login or logout done in another screen is picked up; -1
        // is the default when nothing is stored.
        userId = (int) SharedPreferencesUtils.getParam(getActivity(), "userId", -1);
        iconDotTextView.setDotVisibility(false);
        getUserMessage();
    }

    @Override
    protected void addListener() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes when the fragment becomes visible again; hiding it sends no request.
        if (!hidden) {
            getUserMessage();
        }
    }


    public void getUserMessage() {
        // 判断当前是否已经登录
        if (userId == -1) {
            // When signed out, the page shows placeholder texts and the default head image without
            // making any request.
            tvNikeName.setText("未登录");
            tvSignature.setText("快来编辑您的个性签名");
            btnLogout.setText("登录");
            ivHead.setImageResource(R.drawable.head_bg);
        } else {
            // The loading indicator is cancelled in both onError and onResponse, whether the
            // result succeeds or fails.
            showLoading(getActivity());
            OkHttpUtils.get()
                    .addParams("userId", String.valueOf(userId))
                    .url(Address.MY_MESSAGE)
                    .build()
                    .execute(new PublicEntityCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            cancelLoading();
                        }

                        @Override
                        public void onResponse(PublicEntity response, int id) {
                            if (response.isSuccess()) {
                                cancelLoading();
                                // Only the userExpandDto part of the response entity is read.
                                EntityPublic entityPublic = response.getEntity().getUserExpandDto();
                                GlideUtil.loadCircleHeadImage(getActivity(), Address.IMAGE_NET + entityPublic.getAvatar(), ivHead);
                                String showname = entityPublic.getShowname();
                                // The display name is also stored in the application-wide
                                // DemoApplication.NikeName, which logout clears.
                                DemoApplication.NikeName = showname;
                                String email = entityPublic.getEmail();
                                String mobile = entityPublic.getMobile();
                                String userInfo = entityPublic.getUserInfo();
                                int sysMsgNum = entityPublic.getMsgNum();
                                // A count of 3 shows the dot with 3, while 0 or a negative count
                                // hides it.
                                if (sysMsgNum > 0) {
                                    iconDotTextView.setDotVisibility(true);
                                    iconDotTextView.setDotText(sysMsgNum);
                                } else {
                                    iconDotTextView.setDotVisibility(false);
                                }
                                // The name falls back in order: showname, then email, then mobile.
                                // For example, an empty showname with an email set shows the
                                // email, and if both are empty the mobile is shown even if it is
                                // empty too.
                                if (!TextUtils.isEmpty(showname)) {
                                    tvNikeName.setText(showname);
                                } else {
                                    if (!TextUtils.isEmpty(email)) {
                                        tvNikeName.setText(email);
                                    } else {
                                        tvNikeName.setText(mobile);
                                    }
                                }
                                // An empty signature leaves whatever the view already shows, such
                                // as the placeholder.
                                if (!TextUtils.isEmpty(userInfo)) {
                                    tvSignature.setText(userInfo);
                                }
                                btnLogout.setText("退出登录");
                            } else {
                                cancelLoading();
                                // On a failed result the server's message is shown as a toast, and
                                // the fields keep their old values.
                                IToast.show(getContext(), response.getMessage());
                            }
                        }
                    });
        }
    }

    @OnClick({R.id.ll_myinfo_info, R.id.iv_myinfo_head, R.id.tv_myinfo_nikename,
            R.id.tv_myinfo_signature, R.id.ll_myinfo_wallet, R.id.tv_myinfo_download,
            R.id.ll_myinfo_record, R.id.ll_myinfo_collect, R.id.iv_myinfo_course,
            R.id.tv_myinfo_course, R.id.btn_myinfo_loginout, R.id.iv_myinfo_singnature,
            R.id.ll_myinfo_order, R.id.tv_myinfo_live, R.id.iv_myinfo_live,
            R.id.ll_myinfo_statistics, R.id.ll_myinfo_suggest, R.id.iv_myinfo_message,
            R.id.tv_myinfo_setting, R.id.iv_myinfo_download})
    public void onClick(View view) {
        // While signed out, every bound view, including the logout button, leads to the login
        // screen.
        if (userId == -1) {
            openActivity(LoginActivity.class);
        } else {
            switch (view.getId()) {
                case R.id.ll_myinfo_info:
                case R.id.iv_myinfo_head:
                case R.id.tv_myinfo_nikename:
                case R.id.tv_myinfo_signature:
                case R.id.iv_myinfo_singnature:
                    openActivity(PersonalInformationActivity.class);
                    break;
                case R.id.ll_myinfo_wallet:
                    // The stored isSaler flag picks the wallet screen. True opens MyWalletActivity
                    // with the moneyWallet value read from the MainActivity instance, and false
                    // opens PersonalAcountActivity.
                    boolean isSaler = (boolean) SharedPreferencesUtils.getParam(getActivity(), "isSaler", false);
                    if (isSaler) {
                        Bundle bundle = new Bundle();
                        bundle.putCharSequence("moneyWallet", MainActivity.getInstance().moneyWallet);
                        openActivity(MyWalletActivity.class, bundle);
                    } else {
                        openActivity(PersonalAcountActivity.class);
                    }
                    break;
                case R.id.iv_myinfo_download:
                case R.id.tv_myinfo_download:
                    // The loading shown here stays until the next onResume cancels it.
                    showLoading(getActivity());
                    openActivity(DownloadActivity.class);
                    break;
                case R.id.ll_myinfo_record:
                    openActivity(RecordActivity.class);
                    break;
                case R.id.ll_myinfo_collect:
                    openActivity(MyCollectionActivity.class);
                    break;
                case R.id.iv_myinfo_course:
                case R.id.tv_myinfo_course:
                    openActivity(MyCourseActivity.class);
                    break;
                case R.id.btn_myinfo_loginout:
                    showQuitDialog();
                    break;
                case R.id.ll_myinfo_order:
                    openActivity(MyOrderActivity.class);
                    break;
                case R.id.iv_myinfo_live:
                case R.id.tv_myinfo_live:
                    openActivity(MyLiveActivity2.class);
                    break;
                case R.id.ll_myinfo_suggest:
                    openActivity(OpinionFeedbackActivity.class);
                    break;
                case R.id.ll_myinfo_statistics:
                    openActivity(StudyStatisticsActivity.class);
                    break;
                case R.id.tv_myinfo_setting:
                    openActivity(SystemSettingActivity.class);
                    break;
                case R.id.iv_myinfo_message:
                    openActivity(SystemAcmActivity.class);
                    // The dot is hidden at once; the next resume hides it too and restores it only
                    // if the server still reports messages.
                    iconDotTextView.setDotVisibility(false);
                    break;
            }
        }
    }

    /**
     * Builds and shows a new confirm dialog on each call.
     */
    public void showQuitDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_show, null);
        WindowManager manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = manager.getDefaultDisplay().getWidth();
        // Integer division comes first. A 1080-pixel-wide display gives 1080 / 3 = 360, times 2 =
        // 720, and a 1000-pixel display gives 333 * 2 = 666.
        int dialogWidth = width / 3 * 2;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams.width = dialogWidth;
        view.setLayoutParams(layoutParams);
        dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(view, layoutParams);
        // Back presses and outside taps do not close the dialog, so the user must pick one of its
        // two buttons.
        dialog.setCancelable(false);
        dialog.show();
        TextView texttitles = (TextView) view.findViewById(R.id.texttitles);
        texttitles.setText("确定退出 ?");

        TextView sureText = (TextView) view.findViewById(R.id.dialogbtnsure);
        LinearLayout linbtnsure = (LinearLayout) view.findViewById(R.id.dialog_linear_sure);
        linbtnsure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Confirming logout resets the page to its signed-out state and stores -1 so later
                // resumes stay signed out. It then sends an exitApp broadcast for any registered
                // receiver.
                DemoApplication.NikeName = "";
                tvNikeName.setText("未登录");
                tvSignature.setText("快来编辑您的个性签名");
                btnLogout.setText("登录");
                ivHead.setImageResource(R.drawable.head_bg);
                iconDotTextView.setDotVisibility(false);
                userId = -1;
                SharedPreferencesUtils.setParam(getActivity(), "userId", -1);
                Intent intent = new Intent();
                intent.setAction("exitApp");
                getActivity().sendBroadcast(intent);
                dialog.cancel();
            }
        });

        TextView cancelText = (TextView) view.findViewById(R.id.dialogbtncancle);
        LinearLayout linbtncancle = (LinearLayout) view.findViewById(R.id.dialog_linear_cancle);
        linbtncancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }
}
