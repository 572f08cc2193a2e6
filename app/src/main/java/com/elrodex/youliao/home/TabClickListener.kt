/*
 * On each tab tap it first moves the highlight. Then, once SearActivity's observer has stored a
 * result in requestData, it sets the visibility of every section view so only the tapped section
 * shows. The views and data belong to the activity. This listener reads requestData and, for the
 * image tab, refills activity.imageList before attaching a fresh SelectAdapter, ImageClickListener
 * and SelectAllListener that share that list. Tab 2 starts the video player and every other branch
 * pauses it, so leaving the video tab stops playback.
 */
package com.elrodex.youliao.home

import android.text.TextUtils
import android.view.View
import app.main.core.home.SelectAllListener
import app.ui.choice.SelectAdapter
import app.ui.choice.TextListAdapter
import app.model.video.VideoInfo
import app.ui.ImageLoader

/**
 * Switches the result area to one of four sections for the tapped tab position, using the same
 * indices as SearActivity.list.
 */
class TabClickListener(private val adapter: TextListAdapter,private val activity:SearActivity) : TextListAdapter.OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        // The tab highlight moves even before a result has loaded. Only the section switch needs
        // requestData.
        adapter.selectedPosition = position
        // Rebinds every tab item, so the tab highlighted before redraws as well.
        adapter.notifyDataSetChanged()
        if (activity.requestData == null){
            return
        }
        // Positions other than 0, 1 and 2 all reach the text branch; with the four labels in list,
        // that is only position 3.
        when(position){
            0 -> {
                // With an empty poster the views stay as they were; only the player is paused.
                if (!TextUtils.isEmpty(activity.requestData!!.poster)) {
                    activity.viewDataBinding!!.imageRecycler.visibility = View.GONE
                    activity.viewDataBinding!!.videoPlayer.visibility = View.GONE
                    activity.viewDataBinding!!.videoTitle.visibility = View.GONE
                    activity.viewDataBinding!!.titleText.visibility = View.GONE
                    activity.viewDataBinding!!.posterImage.visibility = View.VISIBLE
                    activity.viewDataBinding!!.posterLayout.visibility = View.VISIBLE
                    activity.viewDataBinding!!.imageLayout.visibility = View.GONE
                    activity.viewDataBinding!!.textLayout.visibility = View.GONE
                    activity.viewDataBinding!!.videoLayout.visibility = View.GONE
                    // The poster is loaded again on each tap, even though the result observer
                    // already loaded it into the same view.
                    ImageLoader.loadImage(
                        activity,
                        activity.requestData!!.poster,
                        activity.viewDataBinding!!.posterImage
                    )
                }
                activity.viewDataBinding!!.videoPlayer.onVideoPause()
            }
            1 -> {
                //高清多图
                activity.viewDataBinding!!.posterImage.visibility = View.GONE
                activity.viewDataBinding!!.imageRecycler.visibility = View.VISIBLE
                activity.viewDataBinding!!.videoPlayer.visibility = View.GONE
                activity.viewDataBinding!!.videoTitle.visibility = View.GONE
                activity.viewDataBinding!!.titleText.visibility = View.GONE
                activity.viewDataBinding!!.posterLayout.visibility = View.GONE
                activity.viewDataBinding!!.imageLayout.visibility = View.VISIBLE
                activity.viewDataBinding!!.textLayout.visibility = View.GONE
                activity.viewDataBinding!!.videoLayout.visibility = View.GONE
                // Rebuilt on every tap, so selections and the count start from zero again.
                activity.imageList.clear()
                // posters must be non-null. The list is filled in poster order, so imageList[i]
                // is posters[i].
                for (i in activity.requestData!!.posters!!.indices) {
                    activity.imageList.add(VideoInfo.SelectableUrl(activity.requestData!!.posters!![i], false))
                }
                // A new adapter over the refilled list replaces the one from any earlier tap, so
                // its data holds every image with select set to false.
                val imageAdapder =
                    SelectAdapter(activity.context!!, activity.imageList)
                activity.viewDataBinding!!.imageRecycler.adapter = imageAdapder
                // A single-element array so ImageClickListener can change the selected count in
                // place.
                val imageNum = intArrayOf(0)
                // imageNum exists only for this tap. SelectAllListener is not given it, so
                // select-all leaves this count unchanged.
                val listener = ImageClickListener(activity, imageNum)

                imageAdapder.listener = listener

                // The select-all label gets a listener bound to this tap's adapter, which replaces
                // the one from an earlier rebuild.
                activity.viewDataBinding!!.selectAllText.setOnClickListener(SelectAllListener(activity,imageAdapder))

                activity.viewDataBinding!!.videoPlayer.onVideoPause()
            }
            2 -> {
                activity.viewDataBinding!!.posterImage.visibility = View.GONE
                activity.viewDataBinding!!.imageRecycler.visibility = View.GONE
                activity.viewDataBinding!!.videoPlayer.visibility = View.VISIBLE
                activity.viewDataBinding!!.videoTitle.visibility = View.VISIBLE
                activity.viewDataBinding!!.titleText.visibility = View.GONE
                activity.viewDataBinding!!.posterImage.visibility = View.GONE
                activity.viewDataBinding!!.posterLayout.visibility = View.GONE
                activity.viewDataBinding!!.imageLayout.visibility = View.GONE
                activity.viewDataBinding!!.textLayout.visibility = View.GONE
                activity.viewDataBinding!!.videoLayout.visibility = View.VISIBLE
                // The title goes into videoTitle, while the player itself is given an empty title.
                activity.viewDataBinding!!.videoTitle.text = activity.requestData!!.title
                // Plays videoUrl directly with caching off and an empty title. Every other tab
                // pauses the player.
                activity.viewDataBinding!!.videoPlayer.setUp(
                    activity.requestData!!.videoUrl,
                    false,
                    ""
                )
                // Each tap on this tab sets the player up again and starts playback.
                activity.viewDataBinding!!.videoPlayer.startPlayLogic()
            }
            else -> {
                activity.viewDataBinding!!.posterImage.visibility = View.GONE
                activity.viewDataBinding!!.imageRecycler.visibility = View.GONE
                activity.viewDataBinding!!.videoPlayer.visibility = View.GONE
                activity.viewDataBinding!!.videoTitle.visibility = View.GONE
                activity.viewDataBinding!!.titleText.visibility = View.VISIBLE
                activity.viewDataBinding!!.posterLayout.visibility = View.GONE
                activity.viewDataBinding!!.imageLayout.visibility = View.GONE
                activity.viewDataBinding!!.textLayout.visibility = View.VISIBLE
                activity.viewDataBinding!!.videoLayout.visibility = View.GONE
                // This is the same title that copyTextButton in SearActivity.onClick copies to the
                // clipboard.
                activity.viewDataBinding!!.titleText.text = activity.requestData!!.title
                activity.viewDataBinding!!.videoPlayer.onVideoPause()
            }
        }
    }


}
