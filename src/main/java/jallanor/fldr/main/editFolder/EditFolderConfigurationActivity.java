/*
 * Runs the folder editor as the widget's configuration screen. On create it sets a cancelled
 * result that carries the widget id. It then waits for the edit view model's dismiss event, which
 * switches the result to OK and finishes the activity. The view model is scoped to this activity,
 * so a hosted fragment that asks its activity for EditFolderViewModel gets the same instance.
 */
package jallanor.fldr.main.editFolder;

import app.ext.LiveDataExtKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import java.util.LinkedHashMap;

import kotlin.Unit;

import jallanor.fldr.data.Event;

import jallanor.fldr.main.MainActivity;

import app.editfolder.EditFolderViewModel;

import app.functional.UnaryFunction;

public final class EditFolderConfigurationActivity extends MainActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent resultValue = new Intent();
        resultValue.putExtra("appWidgetId", getWidgetId());
        // A cancelled result is set first, so leaving without saving makes the launcher drop
        // the widget; the widget id must be in every result.
        setResult(RESULT_CANCELED, resultValue);
        // The view model is activity-scoped. EditFolderFragment requests this class from its
        // activity, so when it is hosted here both share one view model and its dismiss events.
        EditFolderViewModel viewModel = new ViewModelProvider(this).get(EditFolderViewModel.class);
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        MutableLiveData<Event<Unit>> resultEvents = viewModel.dismissEvents;
        Intrinsics.checkNotNullParameter(resultEvents, "<this>");
        class ResultObserver extends Lambda implements UnaryFunction {
            public ResultObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object event) {
                Event it = (Event) event;
                Intrinsics.checkNotNullParameter(it, "it");
                // A null take leaves the cancelled result in place and keeps the activity open.
                if (it.take() != null) {
                    EditFolderConfigurationActivity activity = EditFolderConfigurationActivity.this;
                    Intent resultValue = new Intent();
                    resultValue.putExtra("appWidgetId", activity.getWidgetId());
                    // OK with the same widget id tells the launcher the widget is configured.
                    activity.setResult(RESULT_OK, resultValue);
                    // finish comes after setResult, so the launcher receives the OK result.
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        }
        LiveDataExtKt.observe(this, resultEvents, new ResultObserver());
    }

    public EditFolderConfigurationActivity() {
        super();
        new LinkedHashMap<>();
    }
}
