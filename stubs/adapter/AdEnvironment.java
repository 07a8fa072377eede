// Stand-in for the ad SDK that loads ads.cache: the environment it hands each adapter.
package adapter;

public class AdEnvironment {
}
