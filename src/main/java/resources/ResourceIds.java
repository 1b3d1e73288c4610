package resources;

/**
 * Being a static final int set from a literal, the value is inlined wherever it is used.
 */
public final class ResourceIds {

    /*
     * This is generated resource id
     */
    public static final int resourceId = 2131297454;

}
