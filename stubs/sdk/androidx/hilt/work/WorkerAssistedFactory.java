/*
 * Stand-in for androidx.hilt:hilt-work's WorkerAssistedFactory (not served): builds one worker
 * class from WorkManager's context and parameters; the DI root writes one per worker.
 */
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory<T extends ListenableWorker> {
    T create(Context context, WorkerParameters parameters);
}
