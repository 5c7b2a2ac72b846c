/*
 * Samples server statistics for a monitor. A static table defines each known statistic. The set
 * keeps an ordered list of the monitored statistics and a parallel list of each one's previous
 * value, and the two lists must keep the same length and order. getData builds one SELECT of
 * PROPERTY calls in that order and reads its single row. Ratio values become per-second rates
 * computed from the change since the previous sample, while absolute values pass through
 * unchanged. Because the table is static, its Statistic objects and their flags are shared by
 * every StatisticSet.
 */
package com.sybase.asa;

import java.util.ArrayList;
import java.util.Vector;

public class StatisticSet
{
    /**
     * Type codes stored in each Statistic: ratio values are reported as change per second,
     * absolute values as read.
     */
    public static final int STAT_RATIO = 0;
    public static final int STAT_ABSOLUTE = 1;

    /**
     * Each name is used verbatim as the argument to PROPERTY() in the generated query.
     */
    private static Statistic[] _statItems = {
        new Statistic("ActiveReq", STAT_ABSOLUTE, "STAT_NAME_ACTIVE_REQ", "STAT_DESC_ACTIVE_REQ"),
        new Statistic("BytesReceived", STAT_RATIO, "STAT_NAME_BYTES_RECEIVED", "STAT_DESC_BYTES_RECEIVED"),
        new Statistic("BytesReceivedUncomp", STAT_RATIO, "STAT_NAME_BYTES_RECEIVED_UNCOMP", "STAT_DESC_BYTES_RECEIVED_UNCOMP"),
        new Statistic("BytesSent", STAT_RATIO, "STAT_NAME_BYTES_SENT", "STAT_DESC_BYTES_SENT"),
        new Statistic("BytesSentUncomp", STAT_RATIO, "STAT_NAME_BYTES_SENT_UNCOMP", "STAT_DESC_BYTES_SENT_UNCOMP"),
        new Statistic("CacheHitsEng", STAT_RATIO, "STAT_NAME_CACHE_HITS_ENG", "STAT_DESC_CACHE_HITS_ENG"),
        new Statistic("CachePinned", STAT_ABSOLUTE, "STAT_NAME_CACHE_PINNED", "STAT_DESC_CACHE_PINNED"),
        new Statistic("CacheReadEng", STAT_RATIO, "STAT_NAME_CACHE_READ_ENG", "STAT_DESC_CACHE_READ_ENG"),
        new Statistic("CacheReplacements", STAT_ABSOLUTE, "STAT_NAME_CACHE_REPLACEMENTS", "STAT_DESC_CACHE_REPLACEMENTS"),
        new Statistic("CurrentCacheSize", STAT_ABSOLUTE, "STAT_NAME_CURRENT_CACHE_SIZE", "STAT_DESC_CURRENT_CACHE_SIZE"),
        new Statistic("DiskReadEng", STAT_RATIO, "STAT_NAME_DISK_READ_ENG", "STAT_DESC_DISK_READ_ENG"),
        new Statistic("FreeBuffers", STAT_ABSOLUTE, "STAT_NAME_FREE_BUFFERS", "STAT_DESC_FREE_BUFFERS"),
        new Statistic("LicensesInUse", STAT_ABSOLUTE, "STAT_NAME_LICENSES_IN_USE", "STAT_DESC_LICENSES_IN_USE"),
        new Statistic("LockedHeapPages", STAT_ABSOLUTE, "STAT_NAME_LOCKED_HEAP_PAGES", "STAT_DESC_LOCKED_HEAP_PAGES"),
        new Statistic("MainHeapBytes", STAT_ABSOLUTE, "STAT_NAME_MAIN_HEAP_BYTES", "STAT_DESC_MAIN_HEAP_BYTES"),
        new Statistic("MainHeapPages", STAT_ABSOLUTE, "STAT_NAME_MAIN_HEAP_PAGES", "STAT_DESC_MAIN_HEAP_PAGES"),
        new Statistic("MultiPacketsReceived", STAT_RATIO, "STAT_NAME_MULTI_PACKETS_RECEIVED", "STAT_DESC_MULTI_PACKETS_RECEIVED"),
        new Statistic("MultiPacketsSent", STAT_RATIO, "STAT_NAME_MULTI_PACKETS_SENT", "STAT_DESC_MULTI_PACKETS_SENT"),
        new Statistic("PacketsReceived", STAT_RATIO, "STAT_NAME_PACKETS_RECEIVED", "STAT_DESC_PACKETS_RECEIVED"),
        new Statistic("PacketsReceivedUncomp", STAT_RATIO, "STAT_NAME_PACKETS_RECEIVED_UNCOMP", "STAT_DESC_PACKETS_RECEIVED_UNCOMP"),
        new Statistic("PacketsSent", STAT_RATIO, "STAT_NAME_PACKETS_SENT", "STAT_DESC_PACKETS_SENT"),
        new Statistic("PacketsSentUncomp", STAT_RATIO, "STAT_NAME_PACKETS_SENT_UNCOMP", "STAT_DESC_PACKETS_SENT_UNCOMP"),
        new Statistic("PeakCacheSize", STAT_ABSOLUTE, "STAT_NAME_PEAK_CACHE_SIZE", "STAT_DESC_PEAK_CACHE_SIZE"),
        new Statistic("ProcessCPU", STAT_ABSOLUTE, "STAT_NAME_PROCESS_CPU", "STAT_DESC_PROCESS_CPU"),
        new Statistic("ProcessCPUSystem", STAT_ABSOLUTE, "STAT_NAME_PROCESS_CPU_SYSTEM", "STAT_DESC_PROCESS_CPU_SYSTEM"),
        new Statistic("ProcessCPUUser", STAT_ABSOLUTE, "STAT_NAME_PROCESS_CPU_USER", "STAT_DESC_PROCESS_CPU_USER"),
        new Statistic("Req", STAT_RATIO, "STAT_NAME_REQ", "STAT_DESC_REQ"),
        new Statistic("SendFail", STAT_RATIO, "STAT_NAME_SEND_FAIL", "STAT_DESC_SEND_FAIL"),
        new Statistic("Threads", STAT_ABSOLUTE, "STAT_NAME_THREADS", "STAT_DESC_THREADS"),
        new Statistic("TotalBuffers", STAT_ABSOLUTE, "STAT_NAME_TOTAL_BUFFERS", "STAT_DESC_TOTAL_BUFFERS"),
        new Statistic("UnschReq", STAT_ABSOLUTE, "STAT_NAME_UNSCH_REQ", "STAT_DESC_UNSCH_REQ"),
    };

    private Server           _server;
    private Vector<Statistic> _monitoredItems;
    /**
     * Last raw value of each monitored statistic, kept at the same index as the statistic in
     * _monitoredItems.
     */
    private Vector<Double>    _oldData;

    public StatisticSet(Server server)
    {
        _monitoredItems = new Vector<Statistic>();
        _oldData = new Vector<Double>();
        _server = server;
    }

    /**
     * Returns the static array itself, so changes to its Statistic objects are seen by every set.
     */
    public Statistic[] getItems()
    {
        return _statItems;
    }

    /**
     * An empty list is first filled from the statistics flagged as monitored, so it stays empty if
     * none are flagged.
     */
    public Vector<Statistic> getMonitoredItems()
    {
        if (_monitoredItems.isEmpty()) {
            initialMonitoredItems();
        }

        return _monitoredItems;
    }

    /**
     * Appends each statistic whose monitored flag is set, adds a zero previous value for it, and
     * raises its first-time flag so its first ratio sample reports zero. The lists are not cleared
     * first.
     */
    public void initialMonitoredItems()
    {
        for (int i = 0; i < _statItems.length; i++) {
            Statistic curStatItem = _statItems[i];
            if (curStatItem.isMonitored()) {
                _monitoredItems.add(curStatItem);
                _oldData.add(new Double(0));
                curStatItem.setFirstTime(true);
            }
        }
    }

    /**
     * Keeps the monitored list but rebuilds the previous values as zeros, one per item. It also
     * marks each item first-time so that sampling restarts from a new baseline.
     */
    public void cleanupMonitoredItems()
    {
        _oldData.clear();

        for (int i = 0; i < _monitoredItems.size(); i++) {
            Statistic curStatItem = _monitoredItems.get(i);
            _oldData.add(new Double(0));
            curStatItem.setFirstTime(true);
        }
    }

    public boolean isMonitoredItem(Statistic stat)
    {
        // Statistic does not override equals, so this matches only the same object;
        // removeMonitoredItem, by contrast, matches by name.
        if (_monitoredItems.contains(stat)) {
            return true;
        }

        return false;
    }

    /**
     * Adds a zero previous value alongside the item so both lists keep the same length; the item's
     * first-time flag is left unchanged.
     */
    public void addMonitoredItem(Statistic stat)
    {
        _monitoredItems.add(stat);
        _oldData.add(new Double(0));
    }

    public void removeMonitoredItem(Statistic stat)
    {
        // Matches by name and removes the same index from both lists so the remaining previous
        // values stay aligned. Only the first match is removed.
        for (int i = 0; i < _monitoredItems.size(); i++) {
            Statistic curStatItem = _monitoredItems.get(i);
            if (stat.getName().equals(curStatItem.getName())) {
                _monitoredItems.remove(i);
                _oldData.remove(i);
                break;
            }
        }
    }

    public boolean isMonitoringItems()
    {
        return !_monitoredItems.isEmpty();
    }

    /**
     * interval is the number of seconds since the previous sample, and each ratio difference is
     * divided by it.
     */
    public ArrayList<Double> getData(double interval)
    {
        ArrayList<Double> data = new ArrayList<Double>();
        ArrayList<Double> curData = new ArrayList<Double>();

        if (_monitoredItems.isEmpty()) {
            initialMonitoredItems();
        }

        if (!_monitoredItems.isEmpty()) {
            // Each value in the returned row belongs to the monitored item at the same index.
            curData = queryData();

            // If the query failed or returned no row, the sizes differ, so an empty list is
            // returned and the previous values are left untouched.
            if (curData.size() == _oldData.size()) {
                for (int i = 0; i < _monitoredItems.size(); i++) {
                    Statistic curStatItem = _monitoredItems.get(i);
                    double curDataValue = curData.get(i).doubleValue();
                    double oldDataValue = _oldData.get(i).doubleValue();
                    if (curStatItem.getStatType() == STAT_RATIO) {
                        // The first sample has no baseline, so zero is reported and the value is
                        // only stored for the next call.
                        if (curStatItem.isFirstTime()) {
                            data.add(new Double(0.0));
                            curStatItem.setFirstTime(false);
                        } else {
                            double seconds = interval;
                            // For example, 1000 bytes before and 3000 now over an interval of 2
                            // gives 1000 per second. An interval of zero yields an infinite or NaN
                            // value under double arithmetic.
                            double statAvg = (curDataValue - oldDataValue)
                            / seconds;
                            data.add(new Double(statAvg));
                        }
                    } else {
                        data.add(new Double(curDataValue));
                    }

                    // The raw value is stored for both types, so a ratio statistic always has a
                    // baseline for the next call.
                    _oldData.set(i, new Double(curDataValue));
                }
            }
        }

        return data;
    }

    /**
     * Runs the generated query and converts the first row's values to doubles, reading null or
     * empty values as zero. It returns an empty list when nothing is monitored, when no row comes
     * back, or when the query throws SAException.
     */
    private ArrayList<Double> queryData()
    {
        ArrayList<Double> data = new ArrayList<Double>();

        String queryString = getQueryString();

        if (queryString != null)
            try {
                SQLQuery query = _server.createQuery();

                query.open(queryString);

                if (query.next()) {
                    String properties[] = query.getValuesAsStringArray();

                    query.close();

                    for (int i = 0; i < properties.length; i++) {
                        String statValue = properties[i];
                        if (statValue == null || statValue.length() == 0) {
                            data.add(new Double(0.0));
                        } else {
                            data.add(new Double(properties[i]));
                        }
                    }

                    return data;
                } else {
                    query.close();

                    return data;
                }
            } catch (SAException e) {
                return data;
            }

        return data;
    }

    /**
     * For the monitored items ActiveReq and Req this builds SELECT PROPERTY('ActiveReq'),
     * PROPERTY('Req'). With no monitored items it returns null.
     */
    private String getQueryString()
    {
        String properties = "";

        for (int i = 0; i < _monitoredItems.size(); i++) {
            Statistic statItem = _monitoredItems.get(i);
            if (i == 0) {
                properties += "PROPERTY('" + statItem.getName() + "')";
            } else {
                properties += ", PROPERTY('" + statItem.getName() + "')";
            }
        }

        if (properties.length() == 0)
            return null;

        return "SELECT " + properties;
    }
}
