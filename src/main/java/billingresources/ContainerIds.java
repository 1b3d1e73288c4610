package billingresources;

import etalon.sports.ru.R;

/**
 * The fragment container of the "disable ads" subscription screen.
 */
public final class ContainerIds {
    public static final int container = R.id.container;
}
