package com.zentano.tlpacker.ui.main;

import android.content.Intent;
import android.widget.Toast;

import com.zentano.tlpacker.ui.pack_creation.PackCreationActivity;

import java.util.Objects;

import unnamed.AdaptedFunctionReference;
import unnamed.Continuation;
import unnamed.Function2;
import unnamed.Unit;

/**
 * Collector for MainActivity.onLoadedPackChanged. Idle and Loading only toggle the buttons, Loaded
 * opens the pack editor, and Error shows a toast.
 */
public final class PackStateObserver extends AdaptedFunctionReference implements Function2<MainViewModel.PackLoadingState, Unit> {
    public PackStateObserver(Object receiver) {
        super(2, receiver, MainActivity.class, "onLoadedPackChanged", "onLoadedPackChanged(Lcom/zentano/tlpacker/ui/main/MainViewModel$PackLoadingState;)V", 4);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        MainViewModel.PackLoadingState state = (MainViewModel.PackLoadingState) p0;
        Continuation continuation = (Continuation) p1;
        MainActivity activity = (MainActivity) this.receiver;
        Objects.requireNonNull(activity);
        if (
                !(state instanceof MainViewModel.PackLoadingState.Idle)
                        && !(state instanceof MainViewModel.PackLoadingState.Loading)
        ) {
            if (state instanceof MainViewModel.PackLoadingState.Loaded) {
                activity.getViewModel().setPack(((MainViewModel.PackLoadingState.Loaded) state).data);
                activity.startActivity(new Intent(activity, PackCreationActivity.class));
                // Reset to Idle after handing the pack over, so the same Loaded state is not
                // handled a second time.
                activity.getViewModel().uiState.setValue(MainViewModel.PackLoadingState.Idle.INSTANCE);
            } else if (state instanceof MainViewModel.PackLoadingState.Error) {
                Toast.makeText(
                        activity,
                        String.valueOf(((MainViewModel.PackLoadingState.Error) state).exception.getMessage()),
                        Toast.LENGTH_LONG
                ).show();
            }
        }
        // Both pack buttons are disabled only while loading, so a second load can't be started
        // during one.
        activity.getViews().packNew.setEnabled(!(state instanceof MainViewModel.PackLoadingState.Loading));
        activity.getViews().packExisting.setEnabled(!(state instanceof MainViewModel.PackLoadingState.Loading));
        return Unit.INSTANCE;
    }
}
