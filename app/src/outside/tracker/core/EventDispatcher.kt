/*
 * Stores tracker events and prepares them for upload on a dedicated background looper. postEvent
 * builds an Event from a TrackerEvent and posts it to the handler, whose thread saves it to the
 * engine's event store. A flush-pre message loads the stored events for the app id and collapses
 * repeated api_calls statistics with mergeApiCalls. It then persists them as one payload with the
 * header and asks the engine to flush. Both kinds of message run on the same single HandlerThread,
 * so they never interleave with each other.
 */
package tracker.core

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import org.json.JSONObject

/**
 * Implements Handler.Callback so that its own handleMessage serves the looper it creates.
 */
class EventDispatcher(val mEngine: TrackerEngine) :
    Handler.Callback {
    var handler: Handler

    /**
     * Starts a HandlerThread named after the app id and binds the handler to its looper, so every
     * message is handled off the caller's thread.
     */
    init {
        val thread = HandlerThread("bd_tracker_monitor@" + mEngine.appLog.appId)
        thread.start()
        handler = Handler(thread.looper, this)
    }

    /**
     * Returns events in arrival order, keeping the first api_calls event per api_name and folding
     * later ones into its JSON in place; events outside data_statistics pass through unchanged.
     */
    fun mergeApiCalls(dataList: List<Event>): List<Event> {
        val resultData: MutableList<Event> =
            ArrayList()
        val dataMap: MutableMap<String, Event> =
            LinkedHashMap()
        for (event in dataList) {
            val json = event.json
            val category = json.optString("metrics_category")
            val event_name = json.optString("metrics_name")
            if (category == "data_statistics") {
                // Statistics events whose name is not api_calls match no branch and are left out
                // of the result.
                when (event_name) {
                    "api_calls" -> {
                        val api_name = json.optString("api_name")
                        // 检查 dataMap 中是否已存在相同 api_name 的事件
                        val originEvent = dataMap[api_name]
                        // Duplicates are not added again; their counts go into the first event's
                        // JSON, which is already in resultData.
                        if (originEvent == null) {
                            // 如果 dataMap 中没有对应的事件，记录当前事件
                            dataMap[api_name] = event
                            resultData.add(event)
                        } else {
                            // 如果 dataMap 中已有对应的事件，更新 metrics_value
                            val originJson = originEvent.json ?: JSONObject()
                            val originValue = originJson.optInt("metrics_value", 1)
                            // An event with no metrics_value counts as one call. For example,
                            // values 2 and 3 give 5, and two events without values give 2.
                            val currentValue = json.optInt("metrics_value", 1)
                            val metrics_value = originValue + currentValue

                            //更新 api_time
                            val originTime =  originJson.optLong("api_time", 0)
                            val currentTime = json.optLong("api_time", 0)
                            // Missing times count as 0, so 120 and 80 give 200, and a timed event
                            // merged with an untimed one keeps its time.
                            val api_time = originTime + currentTime

                            originJson.put("metrics_value", metrics_value)
                            originJson.put("api_time", api_time)
                        }
                    }
                }
            }
            else {
                // 如果是其他事件，直接添加到结果列表
                resultData.add(event)
            }
        }
        return resultData
    }
    /**
     * Does nothing while the config is disabled. Otherwise the processor runs on the caller's
     * thread, the JSON is assigned after it, and storing is handed to the handler thread.
     */
    fun postEvent(data: TrackerEvent) {
        if (!mEngine.config.isEnabled) return
        val eventItem = Event()
        mEngine.processor.process(mEngine.appLog, eventItem)
        eventItem.json = data.toJson()
        handler.sendMessage(handler.obtainMessage(MSG_STORE, eventItem))
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_STORE -> {
                val store = mEngine.eventStore()
                // Each store message saves a one-element list.
                store.saveEvents(listOf(msg.obj as Event))
            }

            MSG_FLUSH_PRE -> {
                val store = mEngine.eventStore()
                val appId = mEngine.appLog.appId
                val header = mEngine.dataManager.header()

                // Locking the store makes loading and persisting one step with respect to other
                // code that synchronizes on the same store.
                synchronized(store) {
                    try {
                        val db =
                            store.dbHelper.getWritableDatabase()
                        val events = store.loadEvents(db, appId)
                        val payload = EventPayload()
                        payload.header = JSONObject()
                        // The header is merged into a fresh JSONObject instead of being assigned
                        // directly.
                        JsonUtils.merge(payload.header, header)
                        payload.appId = appId
                        payload.events = mergeApiCalls(events)
                        store.persist(db, payload)
                    } catch (e: Throwable) {
                        TrackerLog.error("U SHALL NOT PASS!", e)
                        store.dbHelper.handleError(e)
                    }
                }

                // Flushing runs after the lock is released, whether or not persisting succeeded.
                mEngine.flush(mEngine.flushTarget)

            }
        }

        // Returns true for every message, including unknown what codes, marking them as handled.
        return true
    }

    /**
     * Message codes for the handler; only these two have branches.
     */
    companion object {
        private const val MSG_STORE = 1
        private const val MSG_FLUSH_PRE = 2
    }
}
