/*
 * Drives a paged, full-screen video list and several per-post requests, each an Rx subscription
 * registered through addDisposable. fetchNextPage keeps one page request in flight and stops for
 * good once a short page arrives. queryBrief merges post details into the shared data set, both on
 * demand and after sign-in changes through refreshPlaying. createRecordPublishPresenter must run
 * before startPlaying, because it sets the post that startPlaying reports as read. download
 * streams a video to a file on an io thread, sends progress to the view on the main thread and
 * deletes the partial file on error.
 */
package minivideo;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.api.coins.dto.GiftInfoEntity;
import com.ralrarix.motorfans.api.forum.ForumApi;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.entity.base.MomentItemEntity;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.video.list2.Contract;
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniMomentVoImpl;
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniVideoVO;
import com.zenderen.android.http.DownloadState;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.mvp.BasePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The full-screen mini video list's presenter: pages of further videos from the server, each post's
 * states and gifts, the reading record of the post being watched, and saving a video to the
 * gallery.
 */
public class MiniVideoListPresenter extends BasePresenter<Contract.View> implements Contract.Presenter {

    /**
     * A page shorter than this is taken as the last one: 7 items on page 3 sets noMore, and page 4
     * is never asked for.
     */
    static final int PAGE_SIZE = 10;

    private final MiniVideoDataSet dataSet;
    private final RecyclerView.Adapter<?> adapter;
    @Nullable
    private RecyclerView adRecyclerView;
    /**
     * Next page to request; it starts at 1 and advances only when a page succeeds, so a failed
     * page is asked for again on the next call.
     */
    private int nextPage = 1;
    /**
     * True while a page request is in flight; it keeps fetchNextPage from sending overlapping
     * requests.
     */
    private boolean loading;
    /**
     * Set once a short or null page arrives and never cleared here, so later fetches only tell the
     * view there is no more data.
     */
    private boolean noMore;
    /**
     * The post whose read startPlaying reports, set by createRecordPublishPresenter; while it is
     * null or empty, startPlaying does nothing.
     */
    @Nullable
    private String recordEssayId;
    /**
     * Posts already reported as read, or being reported. A false result from add() is what skips a
     * repeat, and a failed report removes its id so a later play retries.
     */
    private final Set<String> recordedEssayIds = new HashSet<>();

    public MiniVideoListPresenter(Contract.View view, MiniVideoDataSet dataSet, RecyclerView.Adapter<?> adapter) {
        super(view);
        this.dataSet = dataSet;
        this.adapter = adapter;
    }

    @Nullable
    private static Integer uidOrNull() {
        // Null when no one is signed in, so the requests go out without a user id.
        return Utility.checkHasLogin() ? IUserInfoHolder.userInfo.getUid() : null;
    }

    @Override
    public void fetchNextPage() {
        // A call made while a page is loading is dropped silently; a call after the end sends
        // noMoreData again so the view can stop its load-more state.
        if (loading || noMore) {
            if (noMore) view.noMoreData();
            return;
        }
        loading = true;
        // Captured so the callback advances from the page actually requested rather than from the
        // field.
        final int page = nextPage;
        addDisposable(MiniVideoApi.Factory.getApi()
                .fetchMiniVideos(view.getEssayId(), page, PAGE_SIZE, uidOrNull())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<DyMiniMomentVoImpl>>() {
                    @Override
                    public void onSuccess(List<DyMiniMomentVoImpl> data) {
                        loading = false;
                        nextPage = page + 1;
                        dataSet.appendVideos(data);
                        view.endLoadMore();
                        // A null reply counts as an empty page, so it also ends paging.
                        if (data == null || data.size() < PAGE_SIZE) {
                            noMore = true;
                            view.noMoreData();
                        }
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        // nextPage is left unchanged, so the next call asks for the same page
                        // again.
                        loading = false;
                        view.endLoadMore();
                    }
                }));
    }

    /**
     * Fetches one post's details, with the user's id when signed in, and merges them into the data
     * set; failures are ignored.
     */
    private void queryBrief(int essayId) {
        addDisposable(MiniVideoApi.Factory.getApi()
                .queryBriefInfo(essayId, uidOrNull())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<MomentItemEntity>() {
                    @Override
                    public void onSuccess(MomentItemEntity data) {
                        dataSet.applyBriefInfo(data);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                    }
                }));
    }

    @Override
    public void queryArticleBriefInfo(int essayId) {
        queryBrief(essayId);
    }

    /**
     * Sends the same request as queryArticleBriefInfo; both go through queryBrief.
     */
    @Override
    public void queryArticleAttachInfo(int essayId) {
        queryBrief(essayId);
    }

    @Override
    public void queryGiftInfo(String essayId) {
        addDisposable(MiniVideoApi.Factory.getApi()
                .queryGiftInfo(essayId, "essay_detail")
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<GiftInfoEntity>() {
                    @Override
                    public void onSuccess(GiftInfoEntity data) {
                        // essayId is passed along so the view can match the reply to its post; a
                        // null body is dropped.
                        if (data != null) view.displayGiftInfo(essayId, data);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                    }
                }));
    }

    @Override
    public void createRecordPublishPresenter(String essayId) {
        recordEssayId = essayId;
    }

    /** The first play of a post in this list is recorded as read (once per post). */
    @Override
    public void startPlaying() {
        final String essayId = recordEssayId;
        // An empty id, or one already in the set, stops here; add() tests and marks in one step.
        if (TextUtils.isEmpty(essayId) || !recordedEssayIds.add(essayId)) return;
        addDisposable(ForumApi.Factory.getApi()
                .postReadHalf(essayId, Utility.checkHasLogin() ? String.valueOf(IUserInfoHolder.userInfo.getUid()) : null)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<String>() {
                    @Override
                    public void onFailure(RetrofitException e) {
                        // Removing the mark lets the next play of this post send the report again.
                        recordedEssayIds.remove(essayId);
                    }
                }));
    }

    @Override
    public void download(DyMiniVideoVO vo) {
        final String url = vo.getVideoUrl();
        final Context context = view.getAttachedContext();
        // With no URL or no attached context the download fails at once, before any file or thread
        // is touched.
        if (TextUtils.isEmpty(url) || context == null) {
            view.onDownloadFailure();
            return;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "motorfans");
        // The file is named by post id, so saving the same post again writes over the earlier
        // file.
        final File target = new File(dir, "mini_video_" + vo.getEssayId() + ".mp4");
        // The background work and the media scan hold the application context instead of the
        // view's context.
        final Context app = context.getApplicationContext();
        addDisposable(Flowable.<DownloadState>create(emitter -> {
                    // This runs on the io thread; a thrown IOException reaches onError, which
                    // deletes the target file.
                    if (!dir.exists() && !dir.mkdirs()) throw new java.io.IOException("cannot make " + dir);
                    Request request = new Request.Builder().url(url).build();
                    try (Response response = new OkHttpClient().newCall(request).execute()) {
                        ResponseBody body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            throw new java.io.IOException("download failed: " + response.code());
                        }
                        // contentLength is -1 when the length is unknown; the Math.max below then
                        // reports 0 as the total, so only the byte count is meaningful.
                        long total = body.contentLength();
                        long done = 0;
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                            byte[] buffer = new byte[16 * 1024];
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                                done += read;
                                // One event per chunk of up to 16 KiB; LATEST keeps only the
                                // newest progress when the main thread falls behind.
                                emitter.onNext(new DownloadState(done, Math.max(total, 0)));
                            }
                        }
                    }
                    // Asks the media scanner to index the finished file so it appears in the
                    // gallery, then completes the stream.
                    MediaScannerConnection.scanFile(app, new String[]{target.getAbsolutePath()}, null, null);
                    emitter.onComplete();
                }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<DownloadState>() {
                    @Override
                    public void onNext(DownloadState state) {
                        view.onDownloading(state);
                    }

                    @Override
                    public void onError(Throwable t) {
                        //noinspection ResultOfMethodCallIgnored
                        target.delete();
                        view.onDownloadFailure();
                    }

                    @Override
                    public void onComplete() {
                        view.onDownloadSuccess();
                    }
                }));
    }

    @Override
    public void bindAdRecyclerView(RecyclerView recyclerView) {
        adRecyclerView = recyclerView;
    }

    /** The user signed in: the states of the post playing are asked for again (now the user's). */
    @Override
    public void onUserLogin(int uid) {
        refreshPlaying();
    }

    @Override
    public void onUserLogout() {
        refreshPlaying();
    }

    /**
     * Re-queries only the first item marked as the play target and stops after it; with no item
     * marked, nothing is sent.
     */
    private void refreshPlaying() {
        for (int i = 0; i < dataSet.getCount(); i++) {
            DyMiniMomentVoImpl item = dataSet.getItem(i);
            if (item.isPlayTarget()) {
                queryBrief(item.id);
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        adRecyclerView = null;
        super.onDestroy();
    }
}
