// Stand-in for InfiniteCycleViewPager's HorizontalInfiniteCycleViewPager (not served; the code names it
// in this package): a plain ViewPager whose real item is its current page, without the endless cycle.
package etalon.sports.ru.other.infinitecycleviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class HorizontalInfiniteCycleViewPager extends ViewPager {
    public HorizontalInfiniteCycleViewPager(Context context) {
        super(context);
    }

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The page shown, as an index into the adapter's items. */
    public int getRealItem() {
        return getCurrentItem();
    }
}
