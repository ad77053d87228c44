/*
 * Coroutine body that loads one widget's Folder through SettingsStore.loadFolder. invoke creates a
 * fresh instance bound to the completion, then runs it at once with Unit.
 */
package jallanor.fldr.data;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.continuation.LambdaContinuation;
import app.functional.BinaryFunction;

import coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

@DebugMetadata(c = "sample.fldr.data.FolderRepo$getFolderAsync$2", f = "FolderRepo.kt", l = {}, m = "invokeSuspend")
public final class FolderFetcher extends LambdaContinuation implements BinaryFunction {
    public final SettingsStore repository;
    public final int widgetId;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Reads straight from preferences without suspending, so the Folder is returned as the
        // result immediately.
        return this.repository.loadFolder(this.widgetId);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a new instance with the same repository and widget id, tied to completion.
        return (Continuation) new FolderFetcher(this.repository, this.widgetId, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FolderFetcher) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public FolderFetcher(SettingsStore repository, int widgetId, Continuation<? super FolderFetcher> completion) {
        super(completion);
        this.repository = repository;
        this.widgetId = widgetId;
    }
}
