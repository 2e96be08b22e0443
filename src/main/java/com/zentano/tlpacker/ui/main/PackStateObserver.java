/*
 * Reacts to each MainViewModel.UiState the main screen collects. A loaded pack is stored and the
 * pack creation screen is opened; an error is shown as a long toast. Both pack buttons stay
 * disabled while loading and are enabled for every other state.
 */
package com.zentano.tlpacker.ui.main;

import android.content.Intent;
import android.widget.Toast;

import com.zentano.tlpacker.ui.pack_creation.PackCreationActivity;

import java.util.Objects;

import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PackStateObserver extends AdaptedFunctionReference implements Function2 {
    public PackStateObserver(Object receiver) {
        super(2, receiver, MainActivity.class, "onLoadedPackChanged", "onLoadedPackChanged(Lcom/zentano/tlpacker/ui/main/MainViewModel$PackLoadingState;)V", 4);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        MainViewModel.UiState state = (MainViewModel.UiState) p0;
        MainActivity activity = (MainActivity) this.receiver;
        Objects.requireNonNull(activity);
        if (
                !(state instanceof MainViewModel.UiState.Idle)
                        && !(state instanceof MainViewModel.UiState.Loading)
        ) {
            // After the editor is opened, the state goes back to Idle so the Loaded value is not
            // acted on again. That new Idle value runs this observer once more.
            if (state instanceof MainViewModel.UiState.Loaded) {
                activity.getViewModel().setPack(((MainViewModel.UiState.Loaded) state).getData());
                activity.startActivity(new Intent(activity, PackCreationActivity.class));
                activity.getViewModel().uiState.setValue(MainViewModel.UiState.Idle.INSTANCE);
            } else if (state instanceof MainViewModel.UiState.Error) {
                // String.valueOf shows the text "null" when the exception carries no message.
                Toast.makeText(
                        activity,
                        String.valueOf(((MainViewModel.UiState.Error) state).getException().getMessage()),
                        Toast.LENGTH_LONG
                ).show();
            }
        }
        activity.getViews().packNew.setEnabled(!(state instanceof MainViewModel.UiState.Loading));
        activity.getViews().packExisting.setEnabled(!(state instanceof MainViewModel.UiState.Loading));
        return Unit.INSTANCE;
    }
}
