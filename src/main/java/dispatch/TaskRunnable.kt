/*
 * Runs one of many unrelated deferred actions behind a single Runnable type. The integer kind,
 * fixed at construction, picks a branch in run, and that branch casts the three untyped slots
 * receiver, argument and extra to the types it needs. A mismatch between kind and the stored
 * objects is only detected when run executes, as a ClassCastException on the executing thread.
 * Kinds 0 through 16 have their own branches, and every other value falls to the final branch.
 */
package dispatch

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Pair
import android.view.SurfaceView
import android.window.SurfaceSyncGroup
import calls.CallbackCall
import calls.EntranceEffect
import calls.ErrorBody2
import calls.ResponseCallback
import collect.FrozenList
import collect.ListBuilder
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.google.android.gms.internal.play_billing.p0_2
import com.tiktok.appevents.TTAppEventLogger
import compat.SyncGroups
import completion.CompletionSignal
import encoding.DecoratingBackend
import imaging.ProcessorHolder
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor
import livekit.org.webrtc.EglRenderer
import livekit.org.webrtc.VideoFileRenderer
import livekit.org.webrtc.VideoFrame
import app.ui.user.AboutScreens
import media.FormatInfo
import media.PeriodState
import media.RoomPkMudWrapper
import messaging.IntentProcessor
import org.json.JSONObject
import pipeline.FormatSink
import pipeline.FormatUpdate
import pipeline.PipelineStage
import playback.PlaybackEngine
import playback.SessionBridge
import playback.UserEntry
import queueing.QueueTracker
import render.DrawAction
import scheduling.EventScheduler
import scheduling.PersistTask
import session.BitmapConsumer
import session.DialogEffect
import session.DmCallContext
import session.FailureNotice
import session.RoomPkEndedWrapper
import session.SessionController
import session.StartRequest
import source.LoadInfo
import source.PeriodId
import store.EventStore
import support.IndexedRunnable
import surface.SurfaceTransactions
import transport.EventPayload
import transport.EventRoute
import util.Checks
import web.ScriptWebView

/**
 * The slots are set once and never reassigned. Only kind decides how they are interpreted, so the
 * constructor accepts any combination of objects.
 */
class TaskRunnable(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Builds a kind-7 task with the scheduler as receiver, the route as argument and the payload
     * as extra. The `would` parameter is accepted but not stored.
     */
    constructor(
        event: EventScheduler,
        signedReader: EventRoute,
        would: com.facebook.appevents.b_2,
        attachment: EventPayload
    ) : this(
        event,
        signedReader,
        attachment,
        7
    )

    override fun run() {
        when (kind) {
            0 -> {
                val request = receiver as FamilyChatDeleteRequest
                val callback = argument as AboutScreens
                val executor = extra as ThreadPoolExecutor
                // Any failure, including the missing-provider exception and cast errors, goes to
                // callback.onError and the executor is shut down, so nothing escapes the runnable.
                try {
                    val emojiCompat =
                        p0_2.p(request.source)

                    // A null result is turned into an exception so that the catch below reports it
                    // through the same callback path.
                    if (emojiCompat == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val loader = emojiCompat.loader as FontMetadataLoader
                    // The executor write is guarded by the loader's own lock object rather than by
                    // this runnable.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    (emojiCompat.loader as MetadataLoader).load(
                        DisconnectedSignal(callback, executor)
                    )
                } catch (t: Throwable) {
                    callback.onError(t)
                    executor.shutdown()
                }
            }

            1 -> {
                val function = argument as String
                // Elements are joined by their toString with commas and no quoting is added. For
                // example, function "f" with list [1, "a"] yields "javascript:f(1,a)", so string
                // arguments must already be valid JavaScript literals.
                val finalFunction = (extra as ArrayList<*>).joinToString(
                    separator = ",",
                    prefix = "javascript:${function}(",
                    postfix = ")"
                )
                (receiver as ScriptWebView).loadUrl(finalFunction)
            }

            2 -> {
                val call = (receiver as EntranceEffect).owner as CallbackCall
                val callback = argument as ResponseCallback
                // Cancellation is checked first. A canceled delegate reports
                // IOException("Canceled") even though a body was produced, and extra is not cast
                // in that case.
                if (call.delegate.isCanceled()) callback.onFailure(call, IOException("Canceled"))
                else callback.onResponse(call, extra as ErrorBody2)
            }

            // This is the failure counterpart of kind 2. The Throwable in extra is handed to the
            // callback unchanged.
            3 -> {
                val call = (receiver as EntranceEffect).owner as CallbackCall
                (argument as ResponseCallback).onFailure(call, extra as Throwable)
            }

            // Kinds 4, 5 and 6 only unpack the three slots and forward them in order to static
            // helpers, and all behavior lives in those helpers.
            4 -> {
                InAppPurchaseAutoLogger.c(
                    receiver as kotlin.jvm.internal.B_2,
                    argument as InAppPurchaseUtils.BillingClientVersion,
                    extra as Context
                )
            }

            5 -> {
                // The generic casts are unchecked, so a wrong type parameter fails later, where
                // the values are used, and not here.
                @Suppress("UNCHECKED_CAST")
                Task.Companion.d(
                    receiver as CancellationToken,
                    argument as TaskCompletionSource<Any?>,
                    extra as Callable<Any?>
                )
            }

            6 -> {
                TTAppEventLogger.k(
                    receiver as String,
                    argument as JSONObject,
                    extra as JSONObject
                )
            }

            7 -> {
                val signedReader = argument as EventRoute
                val signedHeader = signedReader.backendName
                val signedBody = extra as EventPayload
                val j = receiver as EventScheduler
                val logger = EventScheduler.LOGGER

                // Lookup, decoration and persistence share this try. Any exception is logged with
                // its message only and the event is dropped.
                try {
                    val backend = j.registry.get(signedHeader)
                    if (backend == null) {
                        val e = "Transport backend '$signedHeader' is not registered"
                        logger.warning(e)
                        // The error is only logged; the exception is created but not thrown.
                        IllegalArgumentException(e)
                    } else {
                        // The payload is decorated before it is wrapped in a PersistTask together
                        // with the scheduler and route, and that task runs under the store's lock.
                        val event = (backend as DecoratingBackend).decorate(signedBody)
                        val scheduler = j.guard
                        val task = PersistTask(j, signedReader, event, 0)
                        (scheduler as EventStore).runLocked(task)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                }
            }

            // The holder's processor must be a BitmapConsumer, or the cast fails before the bitmap
            // is delivered.
            8 -> {
                ((receiver as ProcessorHolder).processor as BitmapConsumer).accept(
                    argument as Bitmap,
                    extra as FormatInfo
                )
            }

            9 -> {
                val callContext = receiver as DmCallContext
                val aggregate = (argument as ListBuilder).build()
                val handle = callContext.handle
                val effect = extra as DialogEffect
                val code = effect.code
                val controller = handle.session as SessionController
                // Error 7003 during an active phase: reset the tracker and start the session again.
                if (code == 7003) {
                    val phase = controller.phase
                    // Only phases 1 through 6 trigger the restart, and any other phase falls
                    // through to the failure path below.
                    if (phase == 5 || phase == 6 || phase == 1 || phase == 2 || phase == 3 || phase == 4) {
                        // Both requests are cleared and the tracker is reset before phase returns
                        // to 0, so the restart begins from a clean state.
                        controller.pendingRequest = null
                        controller.activeRequest = null
                        val tracker = controller.tracker
                        tracker.reset()
                        tracker.state = 6
                        controller.phase = 0
                        val target = controller.target
                        val name = controller.name
                        val timestamp = controller.timestamp
                        val processor = controller.processor
                        val sessionHandle = controller.handle
                        // The restart reuses the controller's target, name, processor, handle and
                        // timestamp.
                        controller.start(
                            target,
                            StartRequest(name, processor, sessionHandle, 0, null, timestamp),
                            controller.handle,
                            0L
                        )
                        // Returning here skips the failure notice, so the effect is not reported
                        // to the event queue.
                        return
                    }
                }
                (controller.tracker.builder as ListBuilder).addAll(aggregate)
                // On the failure path, the built list is appended to the tracker's builder, and a
                // FailureNotice is queued with -1 and then flushed before phase is reset.
                controller.activeRequest = null
                val notice = FailureNotice(controller, effect)
                val events = controller.events
                events.queue(-1, notice)
                events.flush()
                controller.phase = 0
            }

            10 -> {
                EglRenderer.f(
                    receiver as EglRenderer,
                    argument as CountDownLatch,
                    extra as EglRenderer.FrameListener
                )
            }

            11 -> {
                EglRenderer.b(
                    receiver as EglRenderer,
                    argument as CountDownLatch,
                    extra as EglRenderer.RenderListener
                )
            }

            12 -> {
                VideoFileRenderer.c(
                    receiver as VideoFileRenderer,
                    argument as VideoFrame.I420Buffer,
                    extra as VideoFrame
                )
            }

            13 -> {
                val wrapper = receiver as RoomPkEndedWrapper
                val sc = (argument as SurfaceView).rootSurfaceControl
                // Without a root surface control, nothing runs and the draw action is skipped.
                if (sc != null) {
                    val surfaceSyncGroup: SurfaceSyncGroup = SyncGroups.create()
                    wrapper.syncGroup = surfaceSyncGroup
                    // checkState fails if the surface control cannot be added, which happens
                    // before the draw action runs and before the group is used.
                    Checks.checkState(surfaceSyncGroup.add(sc, IndexedRunnable(19)))
                    (extra as DrawAction).run()
                    // The transaction is applied only after the draw action has completed.
                    SurfaceTransactions.apply(sc, io.livekit.android.audio.c_2.g())
                }
            }

            14 -> {
                val userEntry = receiver as UserEntry
                val aggregate = (argument as ListBuilder).build()
                val activeSessions = userEntry._activeSessions
                val player = activeSessions._player
                val controller = activeSessions._controller
                // The ordered items are replaced by an immutable copy of the built list.
                controller._orderedMediaItems = FrozenList.copyOf(aggregate)
                // With an empty list, the split and reading items keep their previous values and
                // extra is never read.
                if (!aggregate.isEmpty()) {
                    controller._splitItem = aggregate[0] as PeriodId?
                    controller.readingItem = extra as PeriodId
                }

                // The timeline is resolved only when it is missing, and an existing one is kept.
                if (controller._timeline == null) {
                    controller._timeline = QueueTracker.resolveCurrent(
                        player,
                        controller._orderedMediaItems as FrozenList?,
                        controller._splitItem as PeriodId?,
                        controller._emptyTimeline as PeriodState?
                    )
                }
                // Refresh always runs, with a fresh snapshot taken from the player.
                controller.refresh((player as PlaybackEngine).timelineSnapshot())
            }

            15 -> {
                val coreSessions = receiver as SessionBridge
                val collector = coreSessions.owner.analytics
                // The pair carries a nullable Int and a nullable PeriodId, and the nullable casts
                // let either element, and extra, be null.
                val batchRequest = argument as Pair<*, *>
                collector.handleEvent(
                    batchRequest.first as Int?,
                    batchRequest.second as PeriodId?,
                    extra as LoadInfo?,
                )
            }

            16 -> {
                val job = argument as Intent
                val callback = extra as CompletionSignal
                val lifecycleException = receiver as IntentProcessor
                // The finally block completes the signal even if handleIntent throws, and that
                // exception still propagates afterward.
                try {
                    lifecycleException.handleIntent(job)
                } finally {
                    callback.complete(null)
                }
            }

            else -> {
                // Any kind outside 0 through 16 lands here, so an unexpected kind is treated as a
                // format update.
                val request = (receiver as PipelineStage).format
                // The format is checked for null before it is paired with the publisher and
                // submitted to the sink.
                Checks.checkNotNull(request)
                val publisher = extra as RoomPkMudWrapper
                val batch = FormatUpdate(publisher, request)
                (argument as FormatSink).submit(batch)
            }
        }
    }
}
