package custom;

import ondevice.OnDeviceLogger;

/** The logger of custom models; it aggregates and logs as the on-device one does. */
public class CustomLogger extends OnDeviceLogger {
}
