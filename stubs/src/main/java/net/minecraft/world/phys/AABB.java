// Minecraft stand-in.
package net.minecraft.world.phys;

import java.util.Optional;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public AABB inflate(double d) { return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }

	public AABB expandTowards(Vec3 v) {
		return new AABB(minX + Math.min(0, v.x()), minY + Math.min(0, v.y()), minZ + Math.min(0, v.z()),
				maxX + Math.max(0, v.x()), maxY + Math.max(0, v.y()), maxZ + Math.max(0, v.z()));
	}

	public boolean intersects(AABB o) {
		return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
	}

	/**
	 * Unlike Minecraft, which gives empty when the segment starts inside the box, this stub
	 * returns the start point there.
	 */
	public Optional<Vec3> clip(Vec3 from, Vec3 to) {
		double enter = 0, exit = 1;
		for (double[] a : new double[][] {{minX, maxX, from.x(), to.x()}, {minY, maxY, from.y(), to.y()}, {minZ, maxZ, from.z(), to.z()}}) {
			double d = a[3] - a[2];
			if (d == 0) {
				if (a[2] < a[0] || a[2] > a[1]) return Optional.empty();
				continue;
			}
			double t0 = (a[0] - a[2]) / d, t1 = (a[1] - a[2]) / d;
			enter = Math.max(enter, Math.min(t0, t1));
			exit = Math.min(exit, Math.max(t0, t1));
		}
		return enter <= exit ? Optional.of(from.add(to.add(from.scale(-1)).scale(enter))) : Optional.empty();
	}
}
