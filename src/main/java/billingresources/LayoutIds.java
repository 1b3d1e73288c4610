package billingresources;

import etalon.sports.ru.R;

/**
 * Layouts of the "disable ads" subscription screen.
 */
public final class LayoutIds {
    public static final int activityPaidSubscription = R.layout.activity_paid_subscription;

    public static final int fragmentSubscribeDisableAds = R.layout.fragment_subscribe_disable_ads;
}
