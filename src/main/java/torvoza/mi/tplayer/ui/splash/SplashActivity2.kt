/*
 * Declares a subclass that inherits all SplashActivity startup behavior unchanged.
 */
package torvoza.mi.tplayer.ui.splash

class SplashActivity2: SplashActivity()
