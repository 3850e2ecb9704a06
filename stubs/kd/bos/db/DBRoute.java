// Stand-in for the platform's database route.
package kd.bos.db;

public record DBRoute(String key) {
}
