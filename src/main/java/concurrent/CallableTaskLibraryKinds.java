// The Crashlytics and ML Kit kinds of CallableTask: copies of library internals that no job reaches
// (the real libraries hold them), kept aside from the Room kinds; left out of the build.
package concurrent;

import android.database.Cursor;
import android.util.Log;

import crashlytics.CrashlyticsController;
import crashlytics.CrashlyticsTaskRunner;
import crashlytics.DataCollectionArbiter;

import com.google.android.gms.internal.mlkit_vision_common.zzlx;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import storage.Database;
import storage.RoomQuery;

import chat.ChatMessageDao;
import chat.ChatMessageEntity;

import continuations.TaskContinuation;

import core.Unit;

import errors.DetectionException;

import filters.SessionFileFilter;

import history.TranslationHistoryDao;
import history.TranslationHistoryEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import languages.RecentLanguageDao;
import languages.RecentLanguageEntity;

import persistence.FileStore;
import persistence.ReportPersistence;

import settings.TaskOptions;

import vision.DetectorInput;

// One callable for several background jobs; kind selects the job and what owner and argument hold.
public final class CallableTaskLibraryKinds implements Callable {

    /**
     * What argument and owner hold depends on kind: a Runnable, Boolean, session string or
     * TaskOptions in argument, and a TaskContinuation, CrashlyticsController or
     * CrashlyticsTaskRunner in owner; kind 4 keeps the MobileVisionBase in argument and the
     * DetectorInput in owner.
     */
    public final Object argument;
    public final Object owner;

    public final int kind;

    public CallableTaskLibraryKinds(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Fixes kind at 4, so call runs the detector on input.
     */
    public CallableTaskLibraryKinds(MobileVisionBase mobileVisionBase, DetectorInput input) {
        this.kind = 4;
        this.argument = mobileVisionBase;
        this.owner = input;
    }

    @Override
    public final Object call() throws DetectionException {
        Unit unit = Unit.INSTANCE;

        // Kinds 0 and 2 go to runTask and return null, 1 and 3 return handleCachedReports's Task,
        // 4 runs the detector, 6 and 8 return queryRows's result, and 5, 7 and any other value
        // call insertInTransaction and return Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                this.runTask();
                return null;
            case 1:
                return this.handleCachedReports();
            case 2:
                this.runTask();
                return null;
            case 3:
                return this.handleCachedReports();
            case 4: {
                MobileVisionBase mobileVisionBase = (MobileVisionBase) this.argument;
                DetectorInput input = (DetectorInput) this.owner;

                // The trace is opened before the detector call and closed whether f returns or
                // throws.
                zzlx trace = zzlx.zze("detectorTaskWithResource#run");
                trace.zzb();
                Object result;
                try {
                    result = mobileVisionBase.n.f(input);
                } catch (Throwable e) {
                    // Close the trace and attach a failure while closing to the original error.
                    try {
                        trace.close();
                    } catch (Throwable closeError) {
                        try {
                            // addSuppressed is looked up by reflection; if that lookup or call
                            // fails, the close failure is dropped and only the original error is
                            // rethrown.
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(e, closeError);
                        } catch (Exception ignored) {
                        }
                    }
                    throw e;
                }
                // On success, a failure of close propagates from call in place of the result.
                trace.close();
                return result;
            }
            case 5:
                this.insertInTransaction();
                return unit;
            case 6:
                return this.queryRows();
            case 7:
                this.insertInTransaction();
                return unit;
            case 8:
                return this.queryRows();
            default:
                this.insertInTransaction();
                return unit;
        }
    }

    /**
     * Kind 1 acts on the Boolean in argument: false deletes cached reports, true sends them. Any
     * other kind (3 from call) starts the CrashlyticsTaskRunner in owner with the TaskOptions in
     * argument.
     */
    public final Task handleCachedReports() {
        switch (this.kind) {
            case 1: {
                Task task;
                if (!((Boolean) this.argument).booleanValue()) {
                    // 2 and 3 are the values of Log.VERBOSE and Log.DEBUG, so each message is
                    // written only when that level is enabled for the tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }

                    CrashlyticsController controller = (CrashlyticsController) ((TaskContinuation) this.owner).controller;
                    SessionFileFilter filter = CrashlyticsController.sessionFileFilter;

                    // Session files that match sessionFileFilter are deleted first, then every
                    // file in the reports, priority reports and native reports directories.
                    for (File file : (List<File>) FileStore.safeList(((File) controller.sessionFiles.directory).listFiles(filter))) {
                        file.delete();
                    }

                    FileStore fileStore = ((ReportPersistence) ((CrashlyticsController) ((TaskContinuation) this.owner).controller).reportManager.persistence).fileStore;

                    ReportPersistence.deleteFiles(FileStore.safeList(((File) fileStore.reportsDir).listFiles()));
                    ReportPersistence.deleteFiles(FileStore.safeList(((File) fileStore.priorityReportsDir).listFiles()));
                    ReportPersistence.deleteFiles(FileStore.safeList(((File) fileStore.nativeReportsDir).listFiles()));

                    ((CrashlyticsController) ((TaskContinuation) this.owner).controller).unsentReportsHandled.trySetResult(null);

                    // Returns a finished task with result null; by this point unsentReportsHandled
                    // has already been completed with null.
                    task = Tasks.forResult(null);
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }

                    boolean approved = ((Boolean) this.argument).booleanValue();
                    DataCollectionArbiter arbiter = ((CrashlyticsController) ((TaskContinuation) this.owner).controller).dataCollectionArbiter;

                    if (!approved) {
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }

                    ((TaskCompletionSource) arbiter.approvalSource).trySetResult(null);
                    // approvalSource is completed first; once pendingTask succeeds, the sending
                    // step runs as a TaskContinuation of kind 25 on the background worker's
                    // executor, and that chained task is returned.
                    Executor executor = (Executor) ((CrashlyticsController) ((TaskContinuation) this.owner).controller).backgroundWorker.executor;

                    task = ((Task) ((TaskContinuation) this.owner).pendingTask).onSuccessTask(executor, new TaskContinuation(25, this, executor));
                }
                return task;
            } default: {
                return CrashlyticsTaskRunner.start((CrashlyticsTaskRunner) this.owner, (TaskOptions) this.argument);
            }
        }
    }

    /**
     * Kind 0 runs the Runnable in argument; every other kind (2 from call) has the controller in
     * owner process the session named by the string in argument.
     */
    public final void runTask() {
        switch (this.kind) {
            case 0:
                ((Runnable) this.argument).run();
                break;
            default:
                CrashlyticsController.processSession((CrashlyticsController) this.owner, (String) this.argument);
                break;
        }
    }
}
