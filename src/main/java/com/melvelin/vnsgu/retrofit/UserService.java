/*
 * Declares the HTTP endpoints. Retrofit builds the implementation from these annotations and
 * resolves each relative path against the instance's base URL. Each method returns an unstarted
 * Call, which Repository enqueues. The instance's converter turns each body into the declared
 * model type.
 */
package com.melvelin.vnsgu.retrofit;

import com.melvelin.vnsgu.models.Desponce;
import com.melvelin.vnsgu.models.banner.BannerModel;
import com.melvelin.vnsgu.models.courselist.CourseList;
import com.melvelin.vnsgu.models.depatments.Department;
import com.melvelin.vnsgu.models.livevideo.LiveYT;
import com.melvelin.vnsgu.models.masterlinks.MasterLink;
import com.melvelin.vnsgu.models.notemodel.Response;
import com.melvelin.vnsgu.models.otpdata.Oresponce;
import com.melvelin.vnsgu.models.sociallink.SocialResponce;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface UserService {
    @GET("bannerlist")
    Call<BannerModel> getBannerImage();

    @GET("categorylist")
    Call<CourseList> getCourseList();

    @GET("live_video")
    Call<LiveYT> getLiveYt();

    @GET("masterlinks")
    Call<MasterLink> getMasterLinks();

    @GET("sociallinks")
    Call<SocialResponce> getSocailLinks();

    /**
     * Response here is the imported notemodel.Response, not retrofit2.Response.
     */
    @GET("notification-list")
    Call<Response> getNotifications();

    /**
     * No body parameters are declared, so this POST carries none.
     */
    @POST("device_token")
    Call<Desponce> getDeviceId();

    @GET("departmentlist")
    Call<Department> getDepartments();

    /**
     * Each map entry is sent as one URL-encoded form field in the POST body.
     */
    @FormUrlEncoded
    @POST("sendotp")
    Call<Oresponce> getOtpToPhone(@FieldMap Map<String, String> map);

}
