package etalon.sports.ru.devmode;

/**
 * The layouts of the developer menu's rows and of the remote-config editor's rows.
 */
public final class DevModeConstants {
    public static final int ITEM_CONFIG_SETTINGS_LAYOUT = R.layout.item_config_settings;

    public static final int ITEM_CONFIG_SWITCH_LAYOUT = R.layout.item_config_switch;

    public static final int RESET_ITEM_LAYOUT = R.layout.item_developer_reset;

    public static final int item_developer_endpoint = R.layout.item_developer_endpoint;

    public static final int item_developer_firebase_id = R.layout.item_developer_firebase_id;

    public static final int item_developer_gateway = R.layout.item_developer_gateway;
}
