package ir.pridevia.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ir.pridevia.app";
  public static final String BUILD_TYPE = "prideviaPlay";
  public static final int VERSION_CODE = 457;
  public static final String VERSION_NAME = "4.57";
  public static final String BASE_URL = "http://news-portal.example/fa/webservice/json/";
}
