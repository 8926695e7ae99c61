// Stands in for the business directory's servers: the ads search, classifieds (create ad, login,
// ad count) and the portal's login link. Filled by the business area's work.
package ir.pridevia.stub;

final class BusinessArea implements StubServer.Area {
    @Override
    public void register(StubServer server) {
    }
}
