package com.cylara.news

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.cylara.news.config.ConfigFetchHandler
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.AppPreferences
import com.cylara.news.core.DevPreferenceStorage
import com.cylara.news.core.utils.LocationHelper
import com.cylara.news.weather.WeatherLocationManager
import com.cylara.news.weather.alerts.TwcAlertsWorker
import com.cylara.news.weather.twcalerts.TwcAlertsManager
import com.cylara.news.widget.WeatherAppWidgetProvider
import com.cylara.news.widget.WeatherAppWidgetWorker
import com.google.firebase.FirebaseApp
import contentapi.ContentApiServer
import java.nio.file.Paths
import java.util.UUID
import java.util.concurrent.Executors
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app as the tests run it: the manifest's Application (NbcNews, built with the DI root) with the
 * content-API stand-in started and the developer API-host setting pointed at it before the root
 * builds its clients, as ContentApiRule does for a test's own. Robolectric makes an application per
 * test while WorkManager keeps one per process: this application's WorkManager is made anew with
 * the root's worker factory, in the app's default process, with a validated network. Robolectric
 * doesn't start the manifest's content providers as a device does before the Application's
 * onCreate: this application starts them, with no FirebaseApp left from an earlier test's
 * application, as in a new process.
 */
class ServerNbcNews : NbcNews() {
    lateinit var server: ContentApiServer

    /** The DI root this application built. */
    val root get() = generatedComponent() as DaggerAppComponent.AppComponentImpl

    override fun onCreate() {
        server = ContentApiServer.start(Paths.get("stubs/server/data"))
        DevPreferenceStorage(this).apiSubDomain = server.hostName()
        FirebaseApp.clearInstancesForTest()
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it) }
        super.onCreate()
        ShadowApplication.setProcessName(applicationInfo.processName)
        val connectivity = getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        WorkManagerImpl.setDelegate(WorkManagerImpl(this, workManagerConfiguration, WorkManagerTaskExecutor(workManagerConfiguration.taskExecutor)))
    }
}

/* The DI root's instances as the tests read them. */
val DaggerAppComponent.AppComponentImpl.preferences: AppPreferences get() = appPreferencesProvider.get()
val DaggerAppComponent.AppComponentImpl.configUtils: ConfigUtils get() = configUtilsProvider.get()
val DaggerAppComponent.AppComponentImpl.weatherLocationManager: WeatherLocationManager get() = locationManagerProvider.get()
val DaggerAppComponent.AppComponentImpl.locationHelper: LocationHelper get() = locationHelperProvider.get()
val DaggerAppComponent.AppComponentImpl.workManager: WorkManager get() = provideWorkManagerProvider.get()
val DaggerAppComponent.AppComponentImpl.twcAlertsManager: TwcAlertsManager get() = provideTwcAlertsManagerProvider.get()
val DaggerAppComponent.AppComponentImpl.configFetchHandler: ConfigFetchHandler get() = configFetchHandlerProvider.get()

/**
 * Runs the TWC alerts work waiting under that name with the worker the root's factory builds, as
 * WorkManager does once the network is there. Fails when none was enqueued.
 */
fun DaggerAppComponent.AppComponentImpl.runTwcAlertsWork(name: String): ListenableWorker.Result {
    check(workManager.getWorkInfosForUniqueWork(name).get().any { it.state == WorkInfo.State.ENQUEUED }) { "No $name work" }
    return runWork(TwcAlertsWorker::class.java.name, workDataOf("twc_alerts_work_tag" to name))
}

/** Runs the weather widget work with the worker the root's factory builds. Fails when none was scheduled. */
fun DaggerAppComponent.AppComponentImpl.runWeatherWidgetWork(): ListenableWorker.Result {
    check(workManager.getWorkInfosForUniqueWork(WeatherAppWidgetProvider.WORK_NAME).get().isNotEmpty()) { "No widget work" }
    return runWork(WeatherAppWidgetWorker::class.java.name, workDataOf())
}

/**
 * A worker built by the factory WorkManager gets from the app (the root's), run on a worker thread as
 * WorkManager does (its scheduler doesn't run work under Robolectric here), the main looper running meanwhile.
 */
fun DaggerAppComponent.AppComponentImpl.runWork(worker: String, input: Data = workDataOf()): ListenableWorker.Result {
    val executor = Executors.newSingleThreadExecutor()
    val parameters = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
        executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
        { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })
    val app = RuntimeEnvironment.getApplication() as NbcNews
    val result = app.workManagerConfiguration.workerFactory.createWorker(app, worker, parameters)!!.startWork()
    while (!result.isDone) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }
    return result.get()
}
