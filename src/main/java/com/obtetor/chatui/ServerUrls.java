/*
 * Central table of web-service namespaces, SOAP endpoints and page addresses for two hosts, a
 * development host and a web host. Every endpoint is built by appending a fixed path to one of the
 * two host fields when the class is initialised. The upper-case aliases at the end copy values
 * already built.
 */
package com.obtetor.chatui;

public class ServerUrls {

    /**
     * Namespace used with the JXT service endpoints; webJxtNamespace holds the same text.
     */
    public static String jxtNamespace = "http://jxt.webservice.school.example/";
    /**
     * This field is not final, but every dev address below is concatenated once at class
     * initialisation, so assigning a new host later does not change them. The same holds for
     * webHost.
     */
    public static String devHost = "http://dev.campus.example:8081";
    public static String devLoginService = devHost + "/services/loginService";
    public static String devUserService = devHost + "/services/userService";
    public static String devGroupService = devHost + "/services/groupService";
    public static String devAppVersionService = devHost + "/services/appVersionService";
    public static String devAppImageService = devHost + "/services/appImageService";

    public static String devStudentService = devHost + "/services/studentWebService";
    public static String devJxtService = devHost + "/services/JxtWebService";

    public static String devBaseInfoService = devHost + "/services/baseInfoWebService";
    public static String devTeacherService = devHost + "/services/teacherWebService";

    public static String infoNamespace = "http://info.webservice.school.example/";
    public static String teacherNamespace = "http://teacher.webservice.school.example/";

    /**
     * These fields are final but are not compile-time constants, because they read non-final
     * fields; their values are fixed at class initialisation and are not inlined into callers.
     */
    public static final String devSchoolLoginUrl = devHost + "/SchoolLogin_login.do";
    public static final String devNoticeListUrl = devHost + "/school/normal/notice/list.jsp";
    public static final String devAppIndexUrl = devHost + "/App_index.do";
    public static final String devNoticeViewUrl = devHost + "/school/normal/notice/view.jsp";
    public static final String devUploadUrl = devHost + "/school/upload/UpLoadFileServlet";
    public static final String devProcessFileUrl = devHost + "/school/assess/ProcessFileServlet";
    public static final String devProcessDefUrl = devHost + "/ProcessDef_processDefList.do";
    /**
     * Same path as devUserService, so the two names hold equal strings; webUserServiceUrl likewise
     * equals webUserService.
     */
    public static final String devUserServiceUrl = devHost + "/services/userService";

    public static String webHost = "http://web.campus.example";
    public static String imNamespace = "http://webservice.im.school.example/";
    public static String webLoginService = webHost + "/services/loginService";
    public static String webUserService = webHost + "/services/userService";

    public static String studentNamespace = "http://student.webservice.school.example/";
    public static String webJxtNamespace = "http://jxt.webservice.school.example/";
    public static String webStudentService = webHost + "/services/studentWebService";
    public static String webJxtService = webHost + "/services/JxtWebService";

    public static String webBaseInfoService = webHost + "/services/baseInfoWebService";
    public static String webTeacherService = webHost + "/services/teacherWebService";
    /**
     * webJxtEndpoint equals webJxtService, and devJxtEndpoint below equals devJxtService.
     */
    public static String webJxtEndpoint = webHost + "/services/JxtWebService";

    public static final String devJxtEndpoint = devHost + "/services/JxtWebService";

    public static String webGroupService = webHost + "/services/groupService";
    public static String webAppVersionService = webHost + "/services/appVersionService";
    public static String webAppImageService = webHost + "/services/appImageService";

    public static final String webSchoolLoginUrl = webHost + "/SchoolLogin_login.do";
    public static final String webNoticeListUrl = webHost + "/school/normal/notice/list.jsp";
    public static final String webAppIndexUrl = webHost + "/App_index.do";
    public static final String webNoticeViewUrl = webHost + "/school/normal/notice/view.jsp";
    public static final String webUploadUrl = webHost + "/school/upload/UpLoadFileServlet";
    public static final String webProcessFileUrl = webHost + "/school/assess/ProcessFileServlet";
    public static final String webUserServiceUrl = webHost + "/services/userService";
    public static final String webProcessDefUrl = webHost + "/ProcessDef_processDefList.do";

    /**
     * Prompt service namespace, paired with the dev and web prompt endpoints that follow.
     */
    public static String promptNamespace = "http://prompt.webservice.school.example/";
    public static String devPromptService = devHost + "/services/promptService";
    public static String webPromptService = webHost + "/services/promptService";

    /* The same hosts and pages under the names the web screens use. */
    public static final String HTTP_HOST = webHost;
    /**
     * DEV_HOST_1 and COOKIE_HOST alias the dev host and NET_COOKIE_HOST the web host. Names
     * prefixed NET_, WEB_ or URL_ take web values, while APPROVE_URL and the DEV_ names take dev
     * values.
     */
    public static final String DEV_HOST_1 = devHost;
    public static final String NET_COOKIE_HOST = webHost;
    public static final String COOKIE_HOST = devHost;
    public static final String WEB_APP_INDEX_URL = webAppIndexUrl;
    public static final String DEV_APP_INDEX_URL = devAppIndexUrl;
    public static final String NET_APPROVE_URL = webProcessDefUrl;
    public static final String APPROVE_URL = devProcessDefUrl;
    /**
     * The approve-user-list pages exist only under these two names, built directly from the hosts.
     */
    public static final String URL_APPROVE_USER_LIST = webHost + "/ProcessDef_approveUserList.do";
    public static final String DEV_URL_APPROVE_USER_LIST = devHost + "/ProcessDef_approveUserList.do";
}
