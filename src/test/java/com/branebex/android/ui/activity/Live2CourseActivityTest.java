/*
 * Tests the live course screen, its main player, its camera player and the controller cover. open
 * starts the activity with a course-ware extra. bind reads the private controllerCover field by
 * reflection and takes the first child of each player container; it must run again whenever the
 * controller is rebuilt. click idles the main looper after a press. idle advances virtual time, so
 * the camera retry can be checked on both sides of five seconds. coverOf climbs from a view to the
 * cover layer directly under a player, whose visibility is what shows or hides a cover.
 */
package com.branebex.android.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.branebex.android.R;
import com.branebex.android.entity.CourseWareInfoEntity;
import com.branebex.android.ijkplayer.cover.Live2ControllerCover;
import com.google.gson.Gson;
import com.kk.taurus.playerbase.widget.BaseVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live screen and the covers on its player and camera. */
@RunWith(RobolectricTestRunner.class)
public class Live2CourseActivityTest {

    private ActivityController<Live2CourseActivity> controller;
    private Live2CourseActivity live;
    private Live2ControllerCover cover;
    private BaseVideoView video;
    private BaseVideoView camera;

    @Before
    public void open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Live2CourseActivity.class).putExtra("courseDetailEntity",
                new Gson().fromJson("{data:{courseWareId:101,courseWareName:'集合的概念',courseWareType:'1'}}", CourseWareInfoEntity.class));
        controller = Robolectric.buildActivity(Live2CourseActivity.class, intent).setup();
        bind();
    }

    private void bind() throws Exception {
        live = controller.get();
        // The field is private, so reflection is needed, and renaming it breaks every test here.
        Field f = Live2CourseActivity.class.getDeclaredField("controllerCover");
        f.setAccessible(true);
        cover = (Live2ControllerCover) f.get(live);
        // Each player must be the first child of its container.
        video = (BaseVideoView) live.video_HorizontalContainer.getChildAt(0);
        camera = (BaseVideoView) live.video_HorizontalCameraContainer_R.getChildAt(0);
    }

    private void click(View player, int id) {
        player.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // the cover layer (the player's child) that holds the view
    private View coverOf(BaseVideoView player, int id) {
        View v = player.findViewById(id);
        // The id must lie inside player; otherwise the climb leaves the player's tree without ever
        // reaching it.
        while (v.getParent() != player) {
            v = (View) v.getParent();
        }
        return v;
    }

    private int shown(View player, int id) {
        return player.findViewById(id).getVisibility();
    }

    @Test
    public void opensPlayingWithTheWareNameOnScreenAndPlayer() {
        assertEquals("集合的概念", live.top_title.getText().toString());
        assertEquals("集合的概念", cover.mTopTitle.getText().toString());
        assertTrue(video.isPlaying() && camera.isPlaying());
        assertEquals(View.GONE, coverOf(video, R.id.tv_error_info).getVisibility());
        // The camera player's first child, the layer that shows on a camera error, starts hidden.
        assertEquals(View.GONE, camera.getChildAt(0).getVisibility());
    }

    @Test
    public void backFinishes() {
        click(video, R.id.cover_player_controller_image_view_back_icon);
        assertTrue(live.isFinishing());
    }

    @Test
    public void switchScreenTogglesOrientation() throws Exception {
        click(video, R.id.cover_player_controller_image_view_switch_screen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        // The screen is rebuilt under a +land qualifier, so the second press sees landscape and
        // requests portrait.
        RuntimeEnvironment.setQualifiers("+land");
        controller = Robolectric.buildActivity(Live2CourseActivity.class, live.getIntent()).setup();
        bind();
        click(video, R.id.cover_player_controller_image_view_switch_screen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());
    }

    @Test
    public void playStatePausesAndResumes() {
        click(video, R.id.cover_player_controller_image_view_play_state);
        assertFalse(video.isPlaying());
        assertTrue(cover.mStateIcon.isSelected());
        click(video, R.id.cover_player_controller_image_view_play_state);
        assertTrue(video.isPlaying());
        assertFalse(cover.mStateIcon.isSelected());
    }

    @Test
    public void collectMarksTheWare() {
        click(video, R.id.cover_player_controller_image_view_collect_icon);
        assertTrue(cover.mCollect.isSelected() && live.mCollect.isSelected());
    }

    @Test
    public void rightAndBottomControlsToggleCameraAndWebrtc() {
        click(video, R.id.cover_player_controller_image_view_control_right);
        assertEquals(View.GONE, live.video_HorizontalCameraContainer_R.getVisibility());
        click(video, R.id.cover_player_controller_image_view_control_right);
        assertEquals(View.VISIBLE, live.video_HorizontalCameraContainer_R.getVisibility());
        click(video, R.id.cover_player_controller_image_view_control_bottom);
        assertEquals(View.VISIBLE, live.video_HorizontalWebrtcContainer.getVisibility());
    }

    @Test
    public void liveStatusOpensTheRightContainerAndDetachClosesBoth() {
        cover.setLiveStatus();
        // The bottom container is shown by hand, so the detach check can see it being hidden.
        video.findViewById(R.id.cover_player_controller_bottomward_container).setVisibility(View.VISIBLE);
        assertEquals(View.VISIBLE, shown(video, R.id.cover_player_controller_right_container));
        assertEquals(View.GONE, shown(video, R.id.cover_player_controller_image_view_switch_screen));
        // Removing the player from its container triggers the cover's detach handling, which must
        // hide both containers.
        live.video_HorizontalContainer.removeView(video);
        assertEquals(View.GONE, shown(video, R.id.cover_player_controller_right_container));
        assertEquals(View.GONE, shown(video, R.id.cover_player_controller_bottomward_container));
    }

    @Test
    public void playerBarAndGestureLayerHide() {
        // true hides the state icon and the seek bar as INVISIBLE, so they keep their space; false
        // makes the seek bar visible again.
        cover.hiddenPlayerBar(true);
        assertEquals(View.INVISIBLE, cover.mStateIcon.getVisibility());
        assertEquals(View.INVISIBLE, cover.mSeekBar.getVisibility());
        cover.hiddenPlayerBar(false);
        assertEquals(View.VISIBLE, cover.mSeekBar.getVisibility());
        cover.setGestureEnable(false);
        // Turning gestures off hides the whole cover view with GONE.
        assertEquals(View.GONE, cover.getView().getVisibility());
    }

    @Test
    public void cameraErrorShowsAndRetriesAfterFiveSeconds() {
        camera.dispatchErrorEvent(-88011, null);
        assertEquals(View.VISIBLE, camera.getChildAt(0).getVisibility());
        // At 4900 ms after the error the camera is still stopped. Another 200 ms passes five
        // seconds, by which time the retry has restarted playback and hidden the error layer.
        idle(4900);
        assertFalse(camera.isPlaying());
        idle(200);
        assertTrue(camera.isPlaying());
        assertEquals(View.GONE, camera.getChildAt(0).getVisibility());
    }

    @Test
    public void destroyDropsThePendingRetry() {
        camera.dispatchErrorEvent(-88011, null);
        // Destroying the screen before the delay must drop the scheduled retry, so the camera is
        // still stopped 6000 ms later.
        controller.pause().stop().destroy();
        idle(6000);
        assertFalse(camera.isPlaying());
    }

    @Test
    public void errorCoverShowsTheErrorRetriesAndGoesBack() {
        video.dispatchErrorEvent(-88011, null);
        assertTrue(cover.mStateIcon.isSelected());
        assertEquals(View.VISIBLE, coverOf(video, R.id.tv_error_info).getVisibility());
        // The message embeds the code passed to dispatchErrorEvent in parentheses.
        assertEquals("视频加载失败(-88011)，请重试", ((TextView) video.findViewById(R.id.tv_error_info)).getText().toString());
        click(video, R.id.tv_retry);
        assertTrue(video.isPlaying() && !cover.mStateIcon.isSelected());
        assertEquals(View.GONE, coverOf(video, R.id.tv_error_info).getVisibility());
        click(video, R.id.iv_back_white);
        assertTrue(live.isFinishing());
    }

    @Test
    public void tappingThePlayerDropsTheMessageFocus() {
        // requestFocus must succeed first; otherwise the later loss of focus would prove nothing.
        assertTrue(live.et_talk_msg_content.requestFocus());
        cover.getView().performClick();
        assertFalse(live.et_talk_msg_content.hasFocus());
    }

    @Test
    public void screenButtonsCloseTheCameraAndNoticeAndGoBack() {
        live.ll_notice_container.setVisibility(View.VISIBLE);
        // These buttons belong to the activity's own layout, so they are looked up from the decor
        // view. The back button is found in top_tool_container rather than in the player.
        click(live.getWindow().getDecorView(), R.id.iv_live_notice);
        assertEquals(View.GONE, live.ll_notice_container.getVisibility());
        click(live.getWindow().getDecorView(), R.id.iv_live_camera_close);
        assertEquals(View.GONE, live.video_HorizontalCameraContainer_R.getVisibility());
        click(live.top_tool_container, R.id.cover_player_controller_image_view_back_icon);
        assertTrue(live.isFinishing());
    }
}
