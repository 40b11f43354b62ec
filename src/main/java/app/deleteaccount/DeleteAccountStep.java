/*
 * Two steps of the delete-account flow, password check then deletion, kept as enum entries in
 * declaration order.
 */
package app.deleteaccount;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeleteAccountStep {
    PASSWORD_VERIFICATION,
    ACCOUNT_DELETION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
