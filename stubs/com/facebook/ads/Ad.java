// Stand-in for the Facebook Audience Network SDK (not the real SDK); see README.
package com.facebook.ads;

public interface Ad {
}
