// Stand-in for the host (Forge), not the real class: handed to data providers; checks nothing here.
package net.minecraftforge.common.data;

public class ExistingFileHelper {
}
