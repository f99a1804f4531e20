/*
 * Retrofit interface for one PHP service script, where each method picks the server action through
 * the fixed exc query value in its path. Calling a method only builds a Call, which must then be
 * executed or enqueued, as anasayfa does with videoListByUser. User calls return clsmUsers, video
 * calls return clsmVideoUsers, and enIyiler returns clsmEnIyiler. Most arguments travel as URL
 * query parameters; int arguments are always sent, while Retrofit leaves out a String query whose
 * value is null.
 */
package com.galtero.minifilmv6.retrofit;

import com.galtero.minifilmv6.eniyiler.clsmEnIyiler;
import com.galtero.minifilmv6.users.clsmUsers;
import com.galtero.minifilmv6.videos.clsmVideoUsers;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {
    @FormUrlEncoded
    @POST("service.php?exc=usrlgn")
    Call<clsmUsers> userLogin(@Query("usreml") String userEmail, @Field("usrpwd") String userPassword);

    /**
     * Same split: only the password is in the body, and the other six arguments are query
     * parameters.
     */
    @FormUrlEncoded
    @POST("service.php?exc=usrcre")
    Call<clsmUsers> userCreate(@Query("usreml") String userEmail, @Query("regid") String regId, @Field("usrpwd") String userPassword, @Query("usrnam") String userName, @Query("surnam") String userSurname, @Query("usrimg") String userImg, @Query("usrabt") String userAbout);

    /**
     * GET methods cannot carry form fields, so every argument here ends up in the URL.
     */
    @GET("service.php?exc=usrlst")
    Call<clsmUsers> userList(@Query("usrid") int userId, @Query("usreml") String userEmail, @Query("usrsta") String userStatus);

    /**
     * Twelve arguments, with only the password sent as a form field.
     */
    @FormUrlEncoded
    @POST("service.php?exc=usrupd")
    Call<clsmUsers> userUpdate(@Query("usrid") int userId, @Query("usrnam") String userName, @Query("surnam") String userSurname, @Query("regid") String regId, @Field("usrpwd") String userPassword, @Query("usrimg") String userImg, @Query("usrabt") String userAbout, @Query("usrsta") String userStatus, @Query("notmsg") String notMessage, @Query("notflw") String notFollow, @Query("notvid") String notVideo, @Query("notcom") String notComment);

    @GET("service.php?exc=usrdel")
    Call<clsmUsers> userDelete(@Query("usrid") int idUser, @Query("usreml") String userEmail);

    @GET("service.php?exc=usrpasc")
    Call<clsmUsers> userForgotPass(@Query("usreml") String userEmail);

    /**
     * Creation goes through GET, so all ten video details, including the free-text about and cast,
     * are encoded into the URL.
     */
    @GET("service.php?exc=vidcre")
    Call<clsmVideoUsers> videoCreate(@Query("usrid") int userId, @Query("vidnam") String videoName, @Query("viddir") String videoDirector, @Query("vidtyp") int videoType, @Query("vidmad") int videoMadeInYear, @Query("vidcou") int videoCountryCode, @Query("viddag") int videoDurationAsInSeconds, @Query("videqu") String videoEquipment, @Query("vidabt") String videoAbout, @Query("vidcas") String videoCast);

    @GET("service.php?exc=vidlst")
    Call<clsmVideoUsers> videoList(@Query("vidid") int videoId, @Query("usrid") int userId, @Query("usrsta") String userStatus, @Query("requsr") int requestUserId);

    /**
     * strinx is the paging offset; anasayfa passes its starterIndex and advances it by the number
     * of videos each response returns.
     */
    @GET("service.php?exc=vidusr")
    Call<clsmVideoUsers> videoListByUser(@Query("usrid") int userId, @Query("srttyp") int sortType, @Query("strinx") int starterIndex);

    @GET("service.php?exc=vidupd")
    Call<clsmVideoUsers> videoUpdate(@Query("vidid") int videoId, @Query("usrid") int userId, @Query("vidnam") String videoName, @Query("viddir") String videoDirector, @Query("vidtyp") int videoType, @Query("vidmad") int videoMadeInYear, @Query("vidcou") int videoCountryCode, @Query("viddag") int videoDurationAsInSeconds, @Query("videqu") String videoEquipment, @Query("vidabt") String videoAbout, @Query("vidcas") String videoCast, @Query("vidsta") String videoStatus);

    @GET("service.php?exc=viddel")
    Call<clsmVideoUsers> videoDelete(@Query("vidid") int videoId);

    /**
     * The user id goes under the key requser, which differs from requsr used by videoList.
     */
    @GET("service.php?exc=gnleiy")
    Call<clsmEnIyiler> enIyiler(@Query("catid") int categoryId, @Query("requser") int userId);
}
