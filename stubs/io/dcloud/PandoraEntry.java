// Stand-in for the DCloud app runtime's entry activity: the runtime is a host program that no registry serves.
package io.dcloud;

import android.app.Activity;

public class PandoraEntry extends Activity {
}
