/*
 * Opens each order, account and coupon screen, clicks its views and checks what starts or
 * finishes. open gives every screen an intent carrying an empty EntityCourse under "course". click
 * performs the click and then drains the main looper, so posted work has run before the
 * assertions. The first two tests are table-driven: each row pairs a screen class with a view id,
 * and for links with an expected target, and the loops cast the entries back from Object. The
 * discount test walks a fixed order of tab clicks, finding the outer fragment in lin_pager and the
 * inner list through that fragment's child fragment manager.
 */
package com.zaltevan.eduapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.zaltevan.entity.EntityCourse;
import com.zaltevan.fragment.AvailableCouponFragment;
import com.zaltevan.fragment.AvailableVoucherFragment;
import com.zaltevan.fragment.CouponFragment;
import com.zaltevan.fragment.PastCouponFragment;
import com.zaltevan.fragment.PastVoucherFragment;
import com.zaltevan.fragment.UsedCouponFragment;
import com.zaltevan.fragment.UsedVoucherFragment;
import com.zaltevan.fragment.VoucherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account, order and coupon screens, bound and clicked through their committed bindings. */
@RunWith(RobolectricTestRunner.class)
public class OrderAccountScreensTest {

    /**
     * Generic in the activity type so callers get the concrete class. setup() runs create through
     * resume, so views are bound before any click.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        // ConfirmOrderActivity shows the course it is given; the other screens take no extra.
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra("course", new EntityCourse())).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Without idling, runnables posted by the click would not have run, and a started activity
        // or a finish could be missed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each screen binds its layout; a tap on a payment, code or binding view does nothing; back closes it. */
    @Test
    public void screensOpenAndBackCloses() {
        // Each row is a screen class and the view to tap before back. The DiscontActivity row
        // names back_layout itself, which marks it as having no separate tap.
        Object[][] screens = {
                {RegistrActivity.class, R.id.registerText}, {RegistrEmailActivity.class, R.id.get_obtain_code},
                {RegistrPhoneEmailActivity.class, R.id.get_obtain_phonecode}, {ForgetPwdActivity.class, R.id.config_modify},
                {RemoveBindingActivity.class, R.id.qq_relat}, {ConfirmOrderActivity.class, R.id.submitOrder},
                {ConfirmOrderLiveActivity.class, R.id.coupon_layout}, {PaymentConfirmOrderActivity.class, R.id.alipay_layout},
                {MyOrderActivity.class, R.id.selectStatucLayout}, {DiscontActivity.class, R.id.back_layout}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = open((Class<? extends Activity>) s[0]);
            // Rows naming back_layout skip the first tap. Clicking back there would finish the
            // screen, and the not-finishing assertion would then fail.
            if ((int) s[1] != R.id.back_layout) {
                click(activity, (int) s[1]);
                // The row's class name is the assertion message, so a failure shows which screen
                // broke. getNextStartedActivity returns null when nothing was started.
                assertNull(s[0] + "", shadowOf(activity).getNextStartedActivity());
                assertFalse(s[0] + "", activity.isFinishing());
            }
            click(activity, R.id.back_layout);
            // Every screen's back_layout finishes it, including screens whose earlier tap did
            // nothing.
            assertTrue(s[0] + "", activity.isFinishing());
        }
        // A freshly opened MyOrderActivity, with no click at all, shows its empty-order layout.
        assertEquals(View.VISIBLE, open(MyOrderActivity.class).findViewById(R.id.order_null_layout).getVisibility());
    }

    /** The login links open LoginActivity, the register link RegistrActivity. */
    @Test
    public void linksOpenTheirScreens() {
        // Each row is the screen to open, the link view to click, and the class that must be
        // started.
        Object[][] links = {
                {RegistrActivity.class, R.id.goto_login, LoginActivity.class},
                {RegistrEmailActivity.class, R.id.goto_login, LoginActivity.class},
                {RegistrPhoneEmailActivity.class, R.id.goto_login, LoginActivity.class},
                {ForgetPwdActivity.class, R.id.goto_register, RegistrActivity.class}};
        for (Object[] l : links) {
            @SuppressWarnings("unchecked")
            Activity activity = open((Class<? extends Activity>) l[0]);
            click(activity, (int) l[1]);
            // The full class name in the started intent's component is compared, so an activity
            // with the same simple name in another package would not match.
            assertEquals(((Class<?>) l[2]).getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static Fragment in(FragmentActivity activity, int container) {
        // The outer fragment is always looked up in lin_pager first.
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.lin_pager);
        // For any container other than lin_pager, the search is in the outer fragment's child
        // manager. An inner id therefore has to belong to whichever outer fragment is currently
        // shown.
        return container == R.id.lin_pager ? f : f.getChildFragmentManager().findFragmentById(container);
    }

    /** The title tabs switch coupons and vouchers; each one's tabs switch its three lists, all empty. */
    @Test
    public void discountTabsSwitchFragments() {
        DiscontActivity activity = open(DiscontActivity.class);
        // Idling lets fragment transactions posted during creation run, so the initial fragments
        // are attached before the first check.
        shadowOf(Looper.getMainLooper()).idle();
        // Each row is the view to click (0 means no click, the starting state), the expected outer
        // fragment, the inner container id and the expected inner list. The same used and past tab
        // views switch the lists of whichever outer fragment is showing.
        Object[][] steps = {
                {0, CouponFragment.class, R.id.coupon_rel, AvailableCouponFragment.class},
                {R.id.used_coupon_layout, CouponFragment.class, R.id.coupon_rel, UsedCouponFragment.class},
                {R.id.past_coupon_layout, CouponFragment.class, R.id.coupon_rel, PastCouponFragment.class},
                {R.id.voucher_layout, VoucherFragment.class, R.id.voucher_fra, AvailableVoucherFragment.class},
                {R.id.used_coupon_layout, VoucherFragment.class, R.id.voucher_fra, UsedVoucherFragment.class},
                {R.id.past_coupon_layout, VoucherFragment.class, R.id.voucher_fra, PastVoucherFragment.class},
                {R.id.available_coupon_layout, VoucherFragment.class, R.id.voucher_fra, AvailableVoucherFragment.class},
                {R.id.coupon_layout, CouponFragment.class, R.id.coupon_rel, AvailableCouponFragment.class}};
        for (Object[] s : steps) {
            // 0 is never a generated resource id, so it works as the marker for the initial check.
            if ((int) s[0] != 0) {
                click(activity, (int) s[0]);
            }
            assertEquals(s[1], in(activity, R.id.lin_pager).getClass());
            Fragment list = in(activity, (int) s[2]);
            assertEquals(s[3], list.getClass());
            // No list has data in this test, so each list's null_layout is visible.
            assertEquals(View.VISIBLE, list.getView().findViewById(R.id.null_layout).getVisibility());
        }
        // The last row returns to coupons with the available tab, so the title and the available
        // tab text must both use the main color.
        int main = activity.getResources().getColor(R.color.color_main);
        assertEquals(main, ((TextView) activity.findViewById(R.id.coupon_text)).getCurrentTextColor());
        assertEquals(main, ((TextView) activity.findViewById(R.id.available_text)).getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.available_view).getVisibility());
        // Only the selected tab's underline is visible; the past one is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.past_view).getVisibility());
    }
}
