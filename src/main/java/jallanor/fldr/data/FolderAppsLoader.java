/*
 * Runs as a coroutine body that loads the apps of one folder widget. It reads the stored package
 * names for the widget id through SettingsStore and pairs each with its label from PackageLabels.
 * It then keeps only the apps PackageLabels reports as visible. invoke builds a fresh instance
 * bound to the given completion through create, then starts it with Unit. Nothing inside suspends,
 * so the filtered list is returned directly as the coroutine's result; the steps match the
 * app-list part of SettingsStore.loadFolder.
 */
package jallanor.fldr.data;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.continuation.LambdaContinuation;
import app.functional.BinaryFunction;

import coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import app.packageinfo.PackageLabels;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

@DebugMetadata(c = "sample.fldr.data.FolderRepo$getFolderApps$2", f = "FolderRepo.kt", l = {}, m = "invokeSuspend")
public final class FolderAppsLoader extends LambdaContinuation implements BinaryFunction {
    public final SettingsStore repository;
    public final int widgetId;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value the coroutine resumed with is a failure; on the first run that
        // value is Unit.
        ResultKt.throwOnFailure(result);
        ArrayList packageNames = repository.loadAppPackages(widgetId);

        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(packageNames, 10));

        Iterator iterator = packageNames.iterator();
        while (iterator.hasNext()) {
            String packageName = (String) iterator.next();
            destination.add(new AppInfo(PackageLabels.getAppName(repository.context, packageName), packageName));
        }

        // The labeled list is kept as apps and the variable is reused for the filtered result,
        // which keeps the stored package order.
        Iterable apps = destination;
        destination = new ArrayList();

        iterator = apps.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (PackageLabels.isVisible(repository.context, (AppInfo)element))
                destination.add(element);
        }

        return destination;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the captured repository and widget id into a new instance tied to completion, so
        // each invoke starts from fresh state.
        return (Continuation) new FolderAppsLoader(this.repository, this.widgetId, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FolderAppsLoader) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public FolderAppsLoader(SettingsStore repository, int widgetId, Continuation<? super FolderAppsLoader> completion) {
        super(completion);
        this.repository = repository;
        this.widgetId = widgetId;
    }
}
