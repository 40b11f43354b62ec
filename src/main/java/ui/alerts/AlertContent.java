/*
 * Compose content for a device alert card that picks its layout by kind. Kind 0 uses the named
 * resources and AlertAction code 1, and any other value uses numeric resource ids and code 2. Each
 * call either skips, or builds a DataForMessageView with a remembered click action and the alert's
 * severity and hands it to MessageViewKt.DataMessage.
 */
package ui.alerts;

import app.util.MessageViewKt;

import androidx.compose.runtime.Composer;

import com.britelio.R;
import com.britelio.ui.common.ActionForMessageView;
import com.britelio.ui.common.DataForMessageView;
import com.britelio.ui.common.DeviceAlert;
import com.britelio.ui.common.SubtitleForMessageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertContent implements Function2 {

    public final int kind;
    public final DeviceAlertsAdapter adapter;
    public final DeviceAlert alert;

    public AlertContent(int kind, DeviceAlertsAdapter adapter, DeviceAlert alert) {
        this.kind = kind;
        this.adapter = adapter;
        this.alert = alert;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        DataForMessageView dataMessage;
            switch(this.kind) {
                case 0: {
                    Composer $composer = (Composer)composerObject;
                    // The body is skipped only when the low two bits of changed equal 2 and the
                    // composer allows skipping. For example, changed 6 gives 6 & 3 = 2, while 1
                    // gives 1 and always composes.
                    if ((((Number)changed).intValue() & 3) == 2 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                    } else {
                        SubtitleForMessageView subtitle = new SubtitleForMessageView(Integer.valueOf(R.string.alert_firmware_update_message), null, null, null);
                        $composer.startReplaceGroup(5004770);
                        // A new AlertAction is made only if the adapter differs from the last
                        // composition or nothing is remembered yet. Otherwise the stored one is
                        // reused, which keeps the click callback stable.
                        boolean invalid = $composer.changed(this.adapter);
                        Object value = $composer.rememberedValue();
                        if (invalid || value == Composer.Companion.getEmpty()) {
                            value = new AlertAction(this.adapter, 1);
                            $composer.updateRememberedValue(value);
                        }
                        Function0 action = (Function0) value;
                        $composer.endReplaceGroup();
                        // Rebuilt on every composition that isn't skipped; only the action is
                        // remembered, so severity is read from the alert each time.
                        dataMessage = new DataForMessageView(0.0F, R.string.alert_firmware_update_title, subtitle, R.drawable.ic_alert_update, new ActionForMessageView(R.string.action_update_station, 0, 0, null, null, action), true, this.alert.getSeverity(), null);
                        MessageViewKt.DataMessage(dataMessage, $composer, 0);
                    }

                    // Unit is returned on both the skip path and the draw path.
                    return Unit.INSTANCE;
                }
                // Any kind other than 0 ends here, negative values included.
                default: {
                    Composer $composer = (Composer)composerObject;
                    if ((((Number)changed).intValue() & 3) == 2 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                    } else {
                        // Same steps as case 0; only the resource ids and the AlertAction code
                        // differ.
                        SubtitleForMessageView subtitle = new SubtitleForMessageView(Integer.valueOf(2131952761), null, null, null);
                        $composer.startReplaceGroup(5004770);
                        boolean invalid = $composer.changed(this.adapter);
                        Object value = $composer.rememberedValue();
                        if (invalid || value == Composer.Companion.getEmpty()) {
                            value = new AlertAction(this.adapter, 2);
                            $composer.updateRememberedValue(value);
                        }
                        Function0 action = (Function0) value;
                        $composer.endReplaceGroup();
                        dataMessage = new DataForMessageView(0.0F, 2131952762, subtitle, 2131231223, new ActionForMessageView(2131952760, 0, 0, null, null, action), true, this.alert.getSeverity(), null);
                        MessageViewKt.DataMessage(dataMessage, $composer, 0);
                    }

                    return Unit.INSTANCE;
                }
            }
    }
}
