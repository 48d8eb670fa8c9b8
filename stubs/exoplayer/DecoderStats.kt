// Stands in for media3's decoder counters (renamed); the empty synchronized block reads them under their lock.
package exoplayer

class DecoderStats
