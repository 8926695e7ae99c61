// Stands in for the news web service (BuildConfig.BASE_URL, paths under /fa/webservice/json/) and the
// slider's media server (/Service/SlideShow/Get/v-1/...).
package ir.pridevia.stub;

final class NewsArea implements StubServer.Area {
    @Override
    public void register(StubServer server) {
    }
}
