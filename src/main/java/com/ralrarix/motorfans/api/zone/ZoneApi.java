package com.ralrarix.motorfans.api.zone;

import com.ralrarix.motorfans.api.forum.bean.zone.ZoneInfo;
import com.ralrarix.motorfans.api.zone.bean.MotorRelatedZoneEntity;
import com.ralrarix.motorfans.api.zone.bean.MysqlHoopMember;
import com.ralrarix.motorfans.entity.base.IndexDTO;
import com.ralrarix.motorfans.modules.zone.bean.SignEntity;
import com.ralrarix.motorfans.modules.zone.bean.SignTaskEntity;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The zones (摩友圈, "hoops" on the server): their content lists, managers, the zone of a
 * motorcycle model, and the members' check-in goals and check-ins. A null uid (guest) is left out
 * of the request.
 */
public interface ZoneApi {

    class Factory {
        private static final Singleton<ZoneApi> instance = new Singleton<ZoneApi>() {
            @Override
            protected ZoneApi create() {
                return RetrofitClient.createApi(ZoneApi.class);
            }
        };

        public static ZoneApi getApi() {
            return instance.get();
        }
    }

    /** The moments recommended in a zone (all zones for an empty id), newest first. */
    @GET("forum/public/hoop/recommend/list")
    Flowable<Result<List<IndexDTO>>> zoneRecommendList(@Query("hoopId") String zoneId,
                                                       @Query("uid") Integer uid,
                                                       @Query("page") int page,
                                                       @Query("limit") int limit);

    /** The latest moments of a zone. */
    @GET("forum/public/hoop/latest/list")
    Flowable<Result<List<IndexDTO>>> fetchZoneListLastedSource1(@Query("hoopId") String zoneId,
                                                                @Query("uid") Integer uid,
                                                                @Query("page") int page,
                                                                @Query("limit") int limit);

    /** A zone: its name, owner, manager limit and the member's join and speak state (guests: no uid). */
    @GET("forum/public/hoop/info")
    Flowable<Result<ZoneInfo>> queryZoneInfo(@Query("hoopId") String zoneId,
                                             @Query("uid") Integer uid);

    /** The zone of a motorcycle model (goods id). */
    @GET("forum/public/hoop/motor")
    Flowable<Result<MotorRelatedZoneEntity>> queryMotorModelZone(@Query("goodsId") String subjectId,
                                                                 @Query("uid") Integer uid);

    /** The managers of a zone. */
    @GET("forum/public/hoop/managers")
    Flowable<Result<List<MysqlHoopMember>>> queryZoneManagers(@Query("hoopId") String zoneId);

    /** The check-in goals a member can pick from. */
    @GET("forum/public/hoop/sign/tasks")
    Flowable<Result<ArrayList<SignTaskEntity>>> getTaskList();

    /** Sets the member's check-in goal in a zone from a template. */
    @FormUrlEncoded
    @POST("forum/hoop/sign/task/add")
    Flowable<Result<String>> addTask(@Field("hoopId") String hoopId,
                                     @Field("uid") int uid,
                                     @Field("autherid") int autherId,
                                     @Field("type") String type,
                                     @Field("taskUnit") String taskUnit,
                                     @Field("unitType") String unitType,
                                     @Field("taskCycle") String taskCycle,
                                     @Field("taskValue") String taskValue);

    /** The member's check-in state in a zone today (null when they have no goal). */
    @GET("forum/hoop/sign/status")
    Flowable<Result<SignEntity>> getMySignStatus(@Query("hoopId") String hoopId,
                                                 @Query("uid") int uid);

    /** The member's check-ins in a zone, newest first. */
    @GET("forum/hoop/sign/list")
    Flowable<Result<ArrayList<SignEntity>>> getMineSignList(@Query("hoopId") String hoopId,
                                                            @Query("uid") int uid,
                                                            @Query("page") int page,
                                                            @Query("limit") int limit);

    /** Checks the member in for today. */
    @FormUrlEncoded
    @POST("forum/hoop/sign/checkin")
    Flowable<Result<String>> startSignIn(@Field("hoopId") String hoopId,
                                         @Field("uid") int uid,
                                         @Field("autherid") int autherId);
}
