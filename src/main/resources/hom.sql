create table t_hom_config (fbusinesskey varchar, fbusinessvalue varchar);
create table t_hom_onbrdbill (fid bigint);
insert into t_hom_config values ('onbrdtype_relation_chgactionconfigid', '{}');
