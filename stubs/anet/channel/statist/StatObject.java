// Stand-in for the maker's network SDK (not served): base of a statistics record.
package anet.channel.statist;

public class StatObject {
}
