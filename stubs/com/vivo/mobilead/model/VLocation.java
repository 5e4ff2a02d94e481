/* Stand-in for vivo's ad SDK: a location that the app may hand in. */
package com.vivo.mobilead.model;

public class VLocation {
}
