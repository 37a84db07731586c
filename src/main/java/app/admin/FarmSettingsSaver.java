/*
 * Collects the farm settings edited as text in Compose states into one JSON object and starts an
 * asynchronous save. invoke first sets the saving flag and clears the previous error, then reads
 * each field, parses it, and adds a key only when parsing gives a value. Drop settings are
 * delegated to RoomStateHandler.SettingsJsonWriter and nested. SaveTarzSettings is then launched
 * in the given scope with the repository, the finished JSON and the saving, config and error
 * states, so invoke returns before the save finishes.
 */
package app.admin;

import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;
import androidx.compose.runtime.MutableState;

public final class FarmSettingsSaver implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState savingState;
    public final MutableState errorState;
    public final MutableState enabledState;
    public final MutableState harvestJetonsState;
    public final MutableState rainJetonsState;
    public final MutableState dailyPoolJetonsState;
    public final MutableState ownerShareBpState;
    public final MutableState waterCostState;
    public final MutableState fertilizerPriceDiamondState;
    public final MutableState fertilizerWaterState;
    public final MutableState dropConfigState;
    public final MutableState dropChanceState;
    public final MutableState dropLimitState;
    public final MutableState dropWeightState;
    public final MutableState dropExtraState;
    public final com.pelvalin.app.AppState repository;
    public final MutableState configState;

    public FarmSettingsSaver(kotlinx.coroutines.CoroutineScope scope, MutableState savingState, MutableState errorState, MutableState enabledState, MutableState harvestJetonsState, MutableState rainJetonsState, MutableState dailyPoolJetonsState, MutableState ownerShareBpState, MutableState waterCostState, MutableState fertilizerPriceDiamondState, MutableState fertilizerWaterState, MutableState dropConfigState, MutableState dropChanceState, MutableState dropLimitState, MutableState dropWeightState, MutableState dropExtraState, com.pelvalin.app.AppState repository, MutableState configState) {
        this.scope = scope;
        this.savingState = savingState;
        this.errorState = errorState;
        this.enabledState = enabledState;
        this.harvestJetonsState = harvestJetonsState;
        this.rainJetonsState = rainJetonsState;
        this.dailyPoolJetonsState = dailyPoolJetonsState;
        this.ownerShareBpState = ownerShareBpState;
        this.waterCostState = waterCostState;
        this.fertilizerPriceDiamondState = fertilizerPriceDiamondState;
        this.fertilizerWaterState = fertilizerWaterState;
        this.dropConfigState = dropConfigState;
        this.dropChanceState = dropChanceState;
        this.dropLimitState = dropLimitState;
        this.dropWeightState = dropWeightState;
        this.dropExtraState = dropExtraState;
        this.repository = repository;
        this.configState = configState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.savingState.setValue(Boolean.TRUE);
        this.errorState.setValue(null);
        JsonObjectBuilder settings = new JsonObjectBuilder();
        Boolean enabled = (Boolean) this.enabledState.getValue();
        // Throws a NullPointerException if enabledState holds null, before any key is written, so
        // a built object always contains the enabled key.
        enabled.getClass();
        SerialDescriptor unquotedDescriptor = JsonElementKt.getJsonUnquotedLiteralDescriptor();
        settings.put("enabled", JsonElementKt.JsonPrimitive(enabled));
        // Each text state is cast to String, so it must hold a String or null. A value for which
        // the parser returns null is left out of the JSON rather than sent as zero.
        Number harvestJetons = NumberParser.parseLongOrNull((String) this.harvestJetonsState.getValue());
        if (harvestJetons != null) {
            JsonElementBuildersKt.put(settings, "harvestJetons", harvestJetons.longValue());
        }
        Number rainJetons = NumberParser.parseLongOrNull((String) this.rainJetonsState.getValue());
        if (rainJetons != null) {
            JsonElementBuildersKt.put(settings, "rainJetons", rainJetons.longValue());
        }
        Number dailyPoolJetons = NumberParser.parseLongOrNull((String) this.dailyPoolJetonsState.getValue());
        if (dailyPoolJetons != null) {
            JsonElementBuildersKt.put(settings, "dailyPoolJetons", dailyPoolJetons.longValue());
        }
        // Example: input "37" gives 3700, "150" is clamped to 100 and gives 10000, and "-5" gives
        // 0.
        Number ownerSharePercent = NumberParser.parseIntOrNull((String) this.ownerShareBpState.getValue());
        if (ownerSharePercent != null) {
            // Percent clamped to 0..100 and sent as basis points
            JsonElementBuildersKt.put(settings, "ownerShareBp", app.ui.cp.CpUiUtils.coerceInInt(ownerSharePercent.intValue(), 0, 100) * 100);
        }
        // waterCost and fertilizerWater use the Int parser and are sent as Int, while the jeton
        // amounts and the fertilizer price use Long.
        Number waterCost = NumberParser.parseIntOrNull((String) this.waterCostState.getValue());
        if (waterCost != null) {
            JsonElementBuildersKt.put(settings, "waterCost", waterCost.intValue());
        }
        Number fertilizerPrice = NumberParser.parseLongOrNull((String) this.fertilizerPriceDiamondState.getValue());
        if (fertilizerPrice != null) {
            JsonElementBuildersKt.put(settings, "fertilizerPriceDiamond", fertilizerPrice.longValue());
        }
        Number fertilizerWater = NumberParser.parseIntOrNull((String) this.fertilizerWaterState.getValue());
        if (fertilizerWater != null) {
            JsonElementBuildersKt.put(settings, "fertilizerWater", fertilizerWater.intValue());
        }
        // Drop settings are built into their own object and nested under "drops", which is always
        // present even when empty (the daily login as its seven days, loginByDay).
        RoomStateHandler.SettingsJsonWriter dropsBuilder = new RoomStateHandler.SettingsJsonWriter(this.dropConfigState, this.dropChanceState, this.dropLimitState, this.dropWeightState, this.dropExtraState);
        // A separate builder keeps drop keys out of the top-level object; the writer adds whatever
        // it produces from the five drop states.
        JsonObjectBuilder drops = new JsonObjectBuilder();
        dropsBuilder.invoke(drops);
        settings.put("drops", drops.build());
        // settings.build() fixes the object here, so edits made to the states after this point do
        // not change what this save sends.
        SaveTarzSettings saveTask = new SaveTarzSettings(this.repository, settings.build(), this.savingState, this.configState, this.errorState, null);
        // Default start with an empty extra context schedules the task on the scope's own context,
        // and cancelling the scope also cancels the save.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, saveTask);
        return Unit.INSTANCE;
    }
}
