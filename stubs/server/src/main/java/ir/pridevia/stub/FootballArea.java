// Stands in for the football server (football/ApiClient.kt BASE_URL_FOOTBALL): its paths football/*
// and the league and team icons. Filled by the football area's work.
package ir.pridevia.stub;

final class FootballArea implements StubServer.Area {
    @Override
    public void register(StubServer server) {
    }
}
