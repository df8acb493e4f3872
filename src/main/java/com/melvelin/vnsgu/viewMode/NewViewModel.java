/*
 * Exposes one method for each kind of screen data. Each returns the LiveData from the matching
 * Repository call and holds nothing itself, so observers see whatever that repository call
 * delivers.
 */
package com.melvelin.vnsgu.viewMode;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.melvelin.vnsgu.models.banner.BannerModel;
import com.melvelin.vnsgu.models.courselist.CourseList;
import com.melvelin.vnsgu.models.depatments.Department;
import com.melvelin.vnsgu.models.livevideo.LiveYT;
import com.melvelin.vnsgu.models.masterlinks.MasterLink;
import com.melvelin.vnsgu.models.notemodel.Response;
import com.melvelin.vnsgu.models.sociallink.SocialResponce;
import com.melvelin.vnsgu.retrofit.Repository;

/**
 * Hands each screen's request to the Repository; every call starts a new request.
 */
public class NewViewModel extends ViewModel {

    /**
     * One Repository is created with each ViewModel instance and kept for its whole life, so
     * screens sharing this ViewModel share the same repository object.
     */
    private final Repository repository = new Repository();

    public LiveData<MasterLink> getMaster() {
        return repository.getMasterRepository();
    }

    public LiveData<CourseList> getCourse() {
        return repository.getCourseRepository();
    }

    public LiveData<Department> getDeartments() {
        return repository.getDepartmentRepo();
    }

    public LiveData<LiveYT> getLive() {
        return repository.getLiveRepository();
    }

    public LiveData<BannerModel> getBanner() {
        return repository.getBannerRepository();
    }

    public LiveData<SocialResponce> getSocail() {
        return repository.getSocailRepository();
    }

    public LiveData<Response> getNotification() {
        return repository.getNotificationRepository();
    }
}
