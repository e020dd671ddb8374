package minivideo;

import com.ralrarix.motorfans.api.coins.dto.GiftInfoEntity;
import com.ralrarix.motorfans.entity.base.MomentItemEntity;
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniMomentVoImpl;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;

import java.util.List;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The server's calls of the full-screen mini video list. */
public interface MiniVideoApi {

    /** The mini videos, page by page (pages from 1); autherid: the signed-in user, for the states. */
    @GET("forum/public/video/mini/list")
    Flowable<Result<List<DyMiniMomentVoImpl>>> fetchMiniVideos(@Query("essayId") String essayId,
                                                               @Query("page") int page,
                                                               @Query("rows") int rows,
                                                               @Query("autherid") Integer uid);

    /** A post's states: praise, collect, the author's follow state and the counts. */
    @GET("forum/public/video/mini/brief")
    Flowable<Result<MomentItemEntity>> queryBriefInfo(@Query("id") int essayId, @Query("autherid") Integer uid);

    /** The gifts a post received. */
    @GET("coins/gift/info")
    Flowable<Result<GiftInfoEntity>> queryGiftInfo(@Query("relatedId") String essayId, @Query("type") String type);

    final class Factory {
        private static MiniVideoApi api;

        private Factory() {
        }

        public static synchronized MiniVideoApi getApi() {
            if (api == null) api = RetrofitClient.createApi(MiniVideoApi.class);
            return api;
        }
    }
}
