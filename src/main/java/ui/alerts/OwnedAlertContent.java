/*
 * Compose content for an alert card whose subtitle comes from messageRes. An action backed by a
 * remembered AlertAction with code 0 is added only when the adapter's device is present and owned;
 * otherwise the card has no action. The outer replace group wraps this conditional so the inner
 * remember group can appear or disappear between compositions.
 */
package ui.alerts;

import app.util.MessageViewKt;

import androidx.compose.runtime.Composer;

import com.britelio.R;
import com.britelio.ui.common.ActionForMessageView;
import com.britelio.ui.common.DataForMessageView;
import com.britelio.ui.common.DeviceAlert;
import com.britelio.ui.common.SubtitleForMessageView;
import com.britelio.ui.common.UIDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OwnedAlertContent implements Function2 {

    public final int messageRes;
    public final DeviceAlertsAdapter adapter;
    public final DeviceAlert alert;

    public OwnedAlertContent(int messageRes, DeviceAlertsAdapter adapter, DeviceAlert alert) {
        this.messageRes = messageRes;
        this.adapter = adapter;
        this.alert = alert;
    }

    @Override
    public Object invoke(Object $composer, Object $changed) {
        SubtitleForMessageView subtitle = null;
        // Same skip rule as the other alert content: the low two bits of $changed equal 2 and the
        // composer is skipping.
        if ((((Number) $changed).intValue() & 3) == 2 && ((Composer) $composer).getSkipping()) {
            ((Composer) $composer).skipToGroupEnd();
            return Unit.INSTANCE;
        } else {
            subtitle = new SubtitleForMessageView(Integer.valueOf(this.messageRes), null, null, null);
            ActionForMessageView messageAction = null;
            ((Composer) $composer).startReplaceGroup(-1139558553);

            Function0 action = null;
            // Read on each composition, so a change of owner shows up the next time this content
            // composes.
            UIDevice uiDevice = this.adapter.device;

            // the action is only offered to the owner of the device
            if (uiDevice != null && uiDevice.isOwned()) {
                ((Composer) $composer).startReplaceGroup(5004770);

                Composer composer = (Composer) $composer;
                // Remembered per adapter: a new AlertAction is created only when the adapter
                // changed or no value is stored yet.
                boolean invalid = composer.changed(this.adapter);
                Object value = composer.rememberedValue();
                if (invalid || value == Composer.Companion.getEmpty()) {
                    value = new AlertAction(this.adapter, 0);
                    composer.updateRememberedValue(value);
                }
                action = (Function0) value;

                composer.endReplaceGroup();
                messageAction = new ActionForMessageView(
                        R.string.action_check_station,
                        0, 0, null, null, action
                );
            }

            ((Composer) $composer).endReplaceGroup();
            // messageAction stays null when the device is missing or not owned.
            DataForMessageView dataMessage = new DataForMessageView(
                    0.0f, R.string.alert_offline_title,
                    subtitle, R.drawable.ic_alert_offline, messageAction, true,
                    this.alert.getSeverity(), null
            );

            MessageViewKt.DataMessage(dataMessage, (Composer) $composer, 0);
            return Unit.INSTANCE;
        }
    }
}
