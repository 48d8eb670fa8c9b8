/*
 * Runs one deferred call per instance: run() switches on methodId, casts target and argument to
 * the types that case expects, and hands them to a single call. All state is the three constructor
 * values, fixed at construction, so every run of the same instance repeats the same call. If
 * methodId does not match the runtime types of target and argument, a cast fails inside run(), on
 * whatever thread runs the runnable. Any id other than 0 to 28, including negatives, goes to the
 * else branch. Some cases complete a TaskCompletionSource, and others lock the target with
 * synchronized while they change its fields.
 */
package com.welbetor.gallery.pro.events

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.os.StrictMode
import android.webkit.WebView
import activity.ComponentActivityAccess
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.biometric.BiometricFragment
import biometric.viewModel
import com.android.billingclient.api.BillingResult
import com.welbetor.gallery.pro.converters.PortraitPhotosConverter
import com.welbetor.gallery.pro.rubble.PhotoRubble
import com.welbetor.genralpart.events.OrdinaryEvent
import com.welbetor.genralpart.extensions.runCallback
import com.welbetor.genralpart.readme.DesclaimerReadme
import com.welbetor.genralpart.readme.FilePinReadme
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.common.Dispatcher
import com.revenuecat.purchases.google.BillingWrapper
import com.vungle.ads.VungleError

/**
 * Runnable that runs one of several deferred calls, chosen by [methodId],
 * on [target] with [argument].
 */
class DispatchRunnable(
    val methodId: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    /** Variant that takes the string argument first. */
    constructor(argument: String, target: Any?, methodId: Int) : this(methodId, target, argument as Any?)

    override fun run() {
        // Generics are erased at runtime, so casts such as Function2<Any?, Any?, Any?> or List<*>
        // only check the outer type. A wrong element or parameter type shows up later, inside the
        // callee. A null target or argument fails any cast to a non-null type.
        when(methodId){
            0 -> {
                // In each branch, the cast that comes first in the code fails first. Here a target
                // that is not a SetupEvent throws before argument is read.
                val event = target as SetupEvent
                val size = argument as String
                SetupEvent.showCacheSize(event, size)
            }
            1 -> {
                val converter = target as PortraitPhotosConverter
                // Ref.IntRef is the Kotlin runtime's mutable box for a captured Int. A write to
                // its element field by the callee is seen by every holder of the same box.
                val tickerSlot = argument as kotlin.jvm.internal.Ref.IntRef
                PhotoRubble.markPortraitShot(converter, tickerSlot)
            }
            2 -> {
                val event = target as OrdinaryEvent
                // Only the fact that it is a Function2 is checked here. The callback's real
                // parameter types are not checked until runCallback invokes it.
                val setupCallback = argument as Function2<Any?, Any?, Any?>
                event.runCallback(setupCallback)
            }

            3 ->{
                val readme = target as DesclaimerReadme
                val message = argument as String
                DesclaimerReadme.applyText(readme, message)
            }
            4 -> {
                val readme = target as DesclaimerReadme
                // The FloatArray is passed as the same reference, so any change applyValues makes
                // to it is visible to whoever built this runnable.
                val values = argument as FloatArray
                DesclaimerReadme.applyValues(readme, values)
            }
            5 -> {
                val readme = target as FilePinReadme
                val items = argument as List<*>
                FilePinReadme.applyList(readme, items)
            }

            6 -> {
                val runner = target as Runnable
                val dispatcher = argument as Dispatcher
                // target must already be a Runnable here, so a runnable can wrap another runnable
                // that is handed on together with the dispatcher.
                Dispatcher.b(runner, dispatcher)
            }
            7 -> {
                // target is the BillingResult and argument the wrapper, and they are passed to the
                // call in that order.
                val fireCallback = target as BillingResult
                val wrapper = argument as BillingWrapper
                BillingWrapper.c(fireCallback, wrapper);
            }
            8 -> {
                // This is the same two-value shape as case 7, but target is a one-argument
                // function and argument the PurchasesError.
                val fireCallback = target as Function1<Any?, Any?>
                val error = argument as PurchasesError
                BillingWrapper.f(fireCallback, error);
            }
            9 -> {
                // Cases 9 to 13 all expect a VungleError as argument and differ only in the target
                // type and the call it goes to.
                val runnable = target as com.vungle.ads.g_2
                val error = argument as VungleError
                com.vungle.ads.g_2.a(runnable, error)
            }
            10-> {
                val runnable = target as com.vungle.ads.j_2
                val error = argument as VungleError
                com.vungle.ads.j_2.b(runnable, error)
            }
            11 -> {
                val runnable = target as com.vungle.ads.v_2
                val error = argument as VungleError
                com.vungle.ads.v_2.c(runnable, error)
            }
            12 -> {
                val runnable = target as com.vungle.ads.internal.d_2
                val error = argument as VungleError
                com.vungle.ads.internal.d_2.e(runnable, error)
            }
            13 -> {
                val listener = target as com.vungle.ads.internal.m_2
                val error = argument as VungleError
                com.vungle.ads.internal.m_2.a(listener, error)
            }
            14 -> {
                val status = target as com.vungle.ads.internal.load.AssetDownloadListener
                // The error here is a DownloadError, not a VungleError, unlike cases 9 to 13.
                val error = argument as com.vungle.ads.internal.downloader.DownloadError
                com.vungle.ads.internal.load.AssetDownloadListener.onError(status, error)
            }
            15 -> {
                val controller = target as com.vungle.ads.internal.network.TrackingEventSender
                val event = argument as String
                com.vungle.ads.internal.network.TrackingEventSender.sendEvent(controller, event)
            }
            16 -> {
                val timer = target as com.vungle.ads.internal.platform.PlatformTimer
                val callback = argument as com.vungle.ads.internal.platform.TimerCallback
                com.vungle.ads.internal.platform.PlatformTimer.fire(timer, callback)
            }
            17 -> {
                val executor = target as com.vungle.ads.internal.ui.AdWebViewCleaner
                // The WebView is passed on directly. Android WebView methods normally have to be
                // called on the UI thread, so the thread that runs this case matters.
                val overlay= argument as WebView
                com.vungle.ads.internal.ui.AdWebViewCleaner.destroyWebView(executor, overlay)
            }
            18 -> {
                val context = target as Context
                val provider = argument as com.vungle.ads.internal.util.a_2
                com.vungle.ads.internal.util.a_2.b(context, provider)
            }
            19 -> {
                // Here argument is the String and target the two-argument function, the reverse of
                // case 2. The string is passed to deliver first.
                val errorHandler = argument as String
                val loadResult = target as Function2<Any?, Any?, Any?>
                com.vungle.ads.internal.util.MessageCallbacks.deliver(errorHandler,loadResult)
            }
            20 -> {
                val firebase = target as firebase.MessagingIntentHandler
                // The Intent comes from argument, and the handler object comes from target.
                val node = argument as Intent
                firebase.handleIntent(node)
            }
            21 -> {
                val messengerInterface = argument as TaskCompletionSource<Any?>
                FirebaseMessaging.k
                val messenger = target as FirebaseMessaging
                // Whatever messenger.blockingGetToken() returns or throws completes the task, so a
                // failure reaches its listeners instead of escaping run(). Only Exception is caught;
                // an Error still propagates.
                try {
                    messengerInterface.setResult(messenger.blockingGetToken())
                } catch (error: Exception) {
                    messengerInterface.setException(error)
                }
            }
            22 -> {
                val binder = argument as TaskCompletionSource<Any?>
                val provider = target as firebase.TaskValueProvider
                // provider.get() runs on this runnable's thread. Either its value or its Exception
                // completes binder, so code waiting on binder's task sees exactly one outcome.
                try {
                    binder.setResult(provider.get())
                } catch (error: Exception) {
                    binder.setException(error)
                }
            }
            23 -> {
                val reference = target as ComponentActivity
                val disposable = argument as OnBackPressedDispatcher
                // The activity and its back-press dispatcher are handed on together, unchanged.
                ComponentActivityAccess.addObserverForBackInvoker(reference, disposable)
            }
            24 -> {
                val lambdaRunnable = argument as Runnable
                // target must be a room.TransactionExecutor. It is only used after the runnable.
                val flushable = target as room.TransactionExecutor
                // The finally makes flushable.scheduleNext() run even when the runnable throws; that
                // exception still propagates afterwards.
                try {
                    lambdaRunnable.run()
                } finally {
                    flushable.scheduleNext()
                }
            }
            25 -> {
                JobInfoSchedulerService.b
                val jobParams = argument as JobParameters
                val newService = target as JobInfoSchedulerService
                // The false tells JobScheduler the job is finished and should not be rescheduled.
                newService.jobFinished(jobParams, false)
            }
            26 -> {
                val timerDispatchesFiring = argument as biometric.PromptValue
                val controller = target as BiometricFragment
                // viewModel comes from the biometric package's extension import and is read from
                // the fragment each time this case runs.
                val viewModel = controller.viewModel
                // The field is created on first use so the updateValue call below never hits null.
                if (viewModel.promptValue == null) {
                    viewModel.promptValue = biometric.PromptValueLiveData()
                }
                viewModel.promptValue.updateValue(timerDispatchesFiring)
            }
            27 -> {
                val instance = argument as firebase.Provider
                val this_ = target as firebase.OptionalProvider
                // Reaching this with delegate already different from the marker value means an
                // instance was already provided, so a second call fails.
                if (this_.delegate !== firebase.OptionalProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Swap in the resolved instance and hand it to the pending handler
                val handler = synchronized(this_) {
                    val pending = this_.handler
                    this_.handler = null
                    this_.delegate = instance
                    pending
                }
                // The handler receives the same instance that was just stored as delegate.
                handler.handle(instance)
            }
            28 -> {
                val resolver = argument as firebase.Provider
                val this_ =  target as firebase.LazySet
                synchronized(this_) {
                    // While actualSet is null, resolvers are queued in providers; after that each
                    // one is resolved immediately and its value added to actualSet.
                    if (this_.actualSet == null) {
                        this_.providers.add(resolver)
                    } else {
                        // resolver.get() runs while this_ is still locked, so adding its value to
                        // actualSet cannot interleave with other callers of this case on the same
                        // LazySet.
                        this_.actualSet.add(resolver.get())
                    }
                }
            } else -> {
                // Here target is the factory's config and argument the work to run. Priority and
                // policy are applied first so that the work runs under them. Nothing restores them
                // afterwards, so they stay on the current thread.
                val thread = target as firebase.CustomThreadFactory
                // setThreadPriority uses Linux nice values, where a larger number means a lower
                // priority. For example, 10 is Process.THREAD_PRIORITY_BACKGROUND.
                android.os.Process.setThreadPriority(thread.priority)
                val policy = thread.policy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (argument as Runnable).run()
            }
        }
    }
}
