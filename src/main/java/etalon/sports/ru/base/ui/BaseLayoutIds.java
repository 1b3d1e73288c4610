/*
 * Holds one fixed int id for a base container layout.
 */
package etalon.sports.ru.base.ui;

public final class BaseLayoutIds {
    public static final int baseContainerId = 2131492901;
}
