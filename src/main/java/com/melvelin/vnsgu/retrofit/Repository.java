/*
 * Turns each UserService endpoint into a method that starts an asynchronous Retrofit request and
 * at once returns a new MutableLiveData. The request's callback later sets that LiveData to the
 * parsed body, or to null. All methods share one service proxy created along with the Repository.
 * Every call fires a fresh request and hands back a fresh LiveData, so callers must observe the
 * instance they are given. All methods follow the same success and failure pattern, differing only
 * in endpoint and model type.
 */
package com.melvelin.vnsgu.retrofit;

import androidx.lifecycle.MutableLiveData;

import com.melvelin.vnsgu.models.Desponce;
import com.melvelin.vnsgu.models.banner.BannerModel;
import com.melvelin.vnsgu.models.courselist.CourseList;
import com.melvelin.vnsgu.models.depatments.Department;
import com.melvelin.vnsgu.models.livevideo.LiveYT;
import com.melvelin.vnsgu.models.masterlinks.MasterLink;
import com.melvelin.vnsgu.models.otpdata.Oresponce;
import com.melvelin.vnsgu.models.sociallink.SocialResponce;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Repository {
    private static String TAG = "APIService";
    private String Response = "response";
    private String Error = "Error";
    /**
     * Built once per Repository instance from the shared Retrofit instance and used by every
     * method here. Creating the proxy sends no request.
     */
    UserService connection = ApiClient.getRetrofitInstance().create(UserService.class);

    /**
     * Returns before the request finishes, so the LiveData holds no value until a callback runs.
     * Each call sends a separate request.
     */
    public MutableLiveData<BannerModel> getBannerRepository() {
        MutableLiveData<BannerModel> liveData = new MutableLiveData<>();
        connection.getBannerImage().enqueue(new Callback<BannerModel>() {
            @Override
            public void onResponse(Call<BannerModel> call, Response<BannerModel> response) {
                try {
                    // Retrofit gives a null body for a non-2xx status, so an HTTP error and a
                    // network failure both reach observers as null.
                    liveData.setValue(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BannerModel> call, Throwable t) {
                try {
                    // Retrofit routes network errors and body conversion failures here. Observers
                    // see null with no cause attached.
                    liveData.setValue(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return liveData;
    }

    /**
     * Same pattern as getBannerRepository for the live_video endpoint.
     */
    public MutableLiveData<LiveYT> getLiveRepository() {
        MutableLiveData<LiveYT> liveData = new MutableLiveData<>();
        connection.getLiveYt().enqueue(new Callback<LiveYT>() {
            @Override
            public void onResponse(Call<LiveYT> call, Response<LiveYT> response) {
                try {
                    liveData.setValue(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LiveYT> call, Throwable t) {
                try {
                    liveData.setValue(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return liveData;
    }

    /**
     * CourseList here is the imported models.courselist type filled from the categorylist
     * response, not the resource-backed models.CourseList.
     */
    public MutableLiveData<CourseList> getCourseRepository() {
        MutableLiveData<CourseList> liveData = new MutableLiveData<>();
        connection.getCourseList().enqueue(new Callback<CourseList>() {
            @Override
            public void onResponse(Call<CourseList> call, Response<CourseList> response) {
                try {
                    liveData.setValue(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CourseList> call, Throwable t) {
                try {
                    liveData.setValue(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return liveData;
    }

    /**
     * Same pattern for the masterlinks endpoint. A null value means the request failed or the
     * status was not successful.
     */
    public MutableLiveData<MasterLink> getMasterRepository() {
        MutableLiveData<MasterLink> liveData = new MutableLiveData<>();
        connection.getMasterLinks().enqueue(new Callback<MasterLink>() {
            @Override
            public void onResponse(Call<MasterLink> call, Response<MasterLink> response) {
                try {
                    liveData.setValue(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MasterLink> call, Throwable t) {
                try {
                    liveData.setValue(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return liveData;
    }

    /**
     * Same pattern for the sociallinks endpoint.
     */
    public MutableLiveData<SocialResponce> getSocailRepository() {
        MutableLiveData<SocialResponce> liveData = new MutableLiveData<>();
        connection.getSocailLinks().enqueue(new Callback<SocialResponce>() {
            @Override
            public void onResponse(Call<SocialResponce> call, Response<SocialResponce> response) {
                try {
                    liveData.setValue(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SocialResponce> call, Throwable t) {
                try {
                    liveData.setValue(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return liveData;
    }

    /**
     * The model is written fully qualified because the simple name Response in this class refers
     * to the imported retrofit2.Response.
     */
    public MutableLiveData<com.melvelin.vnsgu.models.notemodel.Response> getNotificationRepository() {
        MutableLiveData<com.melvelin.vnsgu.models.notemodel.Response> liveData = new MutableLiveData<>();
        connection.getNotifications().enqueue(new Callback<com.melvelin.vnsgu.models.notemodel.Response>() {
            @Override
            public void onResponse(Call<com.melvelin.vnsgu.models.notemodel.Response> call,
                    retrofit2.Response<com.melvelin.vnsgu.models.notemodel.Response> response) {
                try {
                    liveData.setValue(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<com.melvelin.vnsgu.models.notemodel.Response> call, Throwable t) {
                try {
                    liveData.setValue(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return liveData;
    }

    /**
     * Sends a POST to device_token with no parameters and publishes the parsed Desponce, or null.
     */
    public MutableLiveData<Desponce> getDeviceId() {
        MutableLiveData<Desponce> liveData = new MutableLiveData<>();
        connection.getDeviceId().enqueue(new Callback<Desponce>() {
            @Override
            public void onResponse(Call<Desponce> call, retrofit2.Response<Desponce> response) {
                try {
                    liveData.setValue(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Desponce> call, Throwable t) {
                try {
                    liveData.setValue(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return liveData;
    }

    /**
     * Same pattern for the departmentlist endpoint.
     */
    public MutableLiveData<Department> getDepartmentRepo() {
        MutableLiveData<Department> liveData = new MutableLiveData<>();
        connection.getDepartments().enqueue(new Callback<Department>() {
            @Override
            public void onResponse(Call<Department> call, retrofit2.Response<Department> response) {
                try {
                    liveData.setValue(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Department> call, Throwable t) {
                try {
                    liveData.setValue(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return liveData;
    }

    /**
     * The caller's map supplies the form fields of the sendotp POST. The result is null on
     * failure, as in the other methods.
     */
    public MutableLiveData<Oresponce> getOtpToPhone(Map<String, String> map) {
        MutableLiveData<Oresponce> liveData = new MutableLiveData<>();
        connection.getOtpToPhone(map).enqueue(new Callback<Oresponce>() {
            @Override
            public void onResponse(Call<Oresponce> call, retrofit2.Response<Oresponce> response) {
                try {
                    liveData.setValue(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Oresponce> call, Throwable t) {
                try {
                    liveData.setValue(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return liveData;
    }


}
